package app.drawable.refresh

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.base.BaseFragment2
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.garrerix.android.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Base of the list pages: an Epoxy [controller] shown in the page's `recyclerView`, inside the SmartRefreshLayout
 * `refresher` that calls [onRefresh] on a pull down and [onLoadMore] at the end of the list. The page's layout holds
 * both, and an `emptyView` shown while there is nothing to list.
 */
abstract class BaseRefreshListPage : BaseFragment2(), OnRefreshLoadMoreListener {

    private var listController: EpoxyController? = null

    /** The page's Epoxy controller, created by [createController] the first time it is needed. */
    open val controller: EpoxyController
        get() = listController ?: createController(requireContext()).also { listController = it }

    /** The list layout (refresher, recyclerView, emptyView); pages with another layout override it. */
    override val layoutId: Int get() = R.layout.fragment_match

    /** How many unread entries the list holds (the message lists count them). */
    open val count: Int get() = 0

    abstract fun createController(context: Context): EpoxyController

    open fun createLayoutManager(): RecyclerView.LayoutManager = getLayoutManager()

    /** Other spelling of [createLayoutManager] some pages override. */
    open fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    /** Other spelling of [createItemDecoration] some pages override. */
    open fun getItemDecoration(): RecyclerView.ItemDecoration? = createItemDecoration()

    /** The pull-down header; null keeps the one of the layout (or the library's default). */
    open fun createRefreshHeader(): RefreshHeader? = getRefreshHeader()

    open fun createRefreshFooter(): RefreshFooter? = getRefreshFooter()

    /** Other spellings of [createRefreshHeader] / [createRefreshFooter] some pages override. */
    open fun getRefreshHeader(): RefreshHeader? = null
    open fun getRefreshFooter(): RefreshFooter? = null

    override fun onRefresh(refreshLayout: RefreshLayout) {}

    override fun onLoadMore(refreshLayout: RefreshLayout) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runOnRecycler { recycler ->
            recycler.layoutManager = createLayoutManager()
            getItemDecoration()?.let { recycler.addItemDecoration(it) }
            if (recycler is EpoxyRecyclerView) recycler.setController(controller) else recycler.adapter = controller.adapter
        }
        configureRefreshLayout {
            createRefreshHeader()?.let { setRefreshHeader(it) }
            createRefreshFooter()?.let { setRefreshFooter(it) }
            setOnRefreshLoadMoreListener(this@BaseRefreshListPage)
        }
    }

    /** Runs [block] on the page's refresh layout, if the view has one. */
    fun configureRefreshLayout(block: SmartRefreshLayout.() -> Unit) {
        (findCachedView(R.id.refresher) as? SmartRefreshLayout)?.block()
    }

    fun configRefreshLayout(block: SmartRefreshLayout.() -> Unit) = configureRefreshLayout(block)
    fun resetRefreshLayout(block: SmartRefreshLayout.() -> Unit) = configureRefreshLayout(block)
    /** Other spellings callers use: the controller, and running a block on the refresh layout. */
    fun epoxyController(): EpoxyController = controller

    fun dispatch(block: SmartRefreshLayout.() -> Unit) = configureRefreshLayout(block)

    fun setNoMoreData(noMoreData: Boolean) = configureRefreshLayout { setNoMoreData(noMoreData) }

    fun updateRefreshLayout(block: SmartRefreshLayout.() -> Unit) = configureRefreshLayout(block)

    fun withRefreshLayout(block: SmartRefreshLayout.() -> Unit) = configureRefreshLayout(block)

    /** Runs [block] on the page's list, if the view has one. */
    fun runOnRecycler(block: (RecyclerView) -> Unit) {
        (findCachedView(R.id.recyclerView) as? RecyclerView)?.let(block)
    }

    /** Ends a running refresh and load-more. */
    fun finishRefresh() = configureRefreshLayout {
        finishRefresh()
        finishLoadMore()
    }

    open fun scrollToBottom() = runOnRecycler { recycler ->
        val count = recycler.adapter?.itemCount ?: 0
        if (count > 0) recycler.scrollToPosition(count - 1)
    }

    open fun showEmptyView() {
        findCachedView(R.id.emptyView)?.visibility = View.VISIBLE
    }

    open fun hideEmptyView() {
        findCachedView(R.id.emptyView)?.visibility = View.GONE
    }

    fun showEmpty() = showEmptyView()

    fun showContent() = hideEmptyView()

    override fun onDestroyView() {
        runOnRecycler { it.adapter = null }
        super.onDestroyView()
    }

    override fun onDestroy() {
        listController = null
        super.onDestroy()
    }

    // Other spellings of the members above that callers use
    fun applyBlock(block: (SmartRefreshLayout) -> Any?) = configureRefreshLayout { block(this) }
    fun setEmptyStateBlock(block: (View) -> Any?) { findCachedView(R.id.emptyView)?.let { block(it) } }
    fun runOnRefreshLayout(block: (SmartRefreshLayout) -> Unit) = configureRefreshLayout { block(this) }
    open fun configureRefresh(block: SmartRefreshLayout.() -> Unit) = configureRefreshLayout(block)
    fun updateListRefreshState(block: SmartRefreshLayout.() -> Any?) = configureRefreshLayout { block() }
    fun runOnList(block: (RecyclerView) -> Any?) = runOnRecycler { block(it) }
    val useAdapter: EpoxyController get() = controller
    fun setRefreshingState(refreshing: Boolean) = configureRefreshLayout { if (refreshing) autoRefresh() else finishRefresh() }
}
