package app.relationship

import app.drawable.refresh.BaseRefreshListPage
import com.garrerix.android.R
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.api.ViewIds
import app.home.UnreadCountViewModel
import app.match.VoicePlayer
import app.message.util.combineLiveData
import app.session.chat2.ChatItemCallback
import app.util.AppUtils
import com.airbnb.epoxy.EpoxyController
import com.garrerix.android.features.me.relationship.FriendListController
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Friend list page. Rows come from friendViewModel.users and are redrawn together with the
 * activity-wide unread count.
 */
class FriendListPage : BaseRefreshListPage(), ChatItemCallback {

    private val relationshipViewModel : UnreadCountViewModel by activityViewModels()

    internal val friendViewModel : FriendListViewModel by viewModels()

    override fun createController(context: Context): EpoxyController {
        return FriendListController().apply {
            // Each click handler keeps a reference to this fragment and its context. onDestroyView
            // clears all four.
            onChatClick = UserInfoHandler(this@FriendListPage, context)
            onItemClick = ChatStartLambda(this@FriendListPage, context)
            onSayHiClick = LocationPermissionLambda(this@FriendListPage, context)
            onVoiceClick = ShareInfoLambda(this@FriendListPage, context)
        }
    }

    override fun showEmptyView() {
        val emptyView = view?.findViewById<LinearLayout>(ViewIds.emptyView)
        emptyView?.visibility = View.VISIBLE
    }

    override fun hideEmptyView() {
        val emptyView = view?.findViewById<LinearLayout>(ViewIds.emptyView)
        emptyView?.visibility = View.GONE
    }


    private fun updateEmptyState(isEmpty: Boolean) {
        // This runs after every list update and after every failure, before the empty view is
        // toggled.
        configureRefreshLayout {
            setEnableLoadMore(false)
        }

        if (isEmpty) {
            showEmptyView()
        } else {
            hideEmptyView()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val noDataTextView = requireView().findViewById<TextView>(ViewIds.noDataMessageTextView)
        noDataTextView.text = getString(R.string.this_is_no_data)

        configureRefreshLayout {
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
        }

        // The list is redrawn when either the users or the unread count changes, so a new unread
        // count alone also refreshes the rows.
        friendViewModel.users
            .combineLiveData(relationshipViewModel.unreadCount)
            .observe(viewLifecycleOwner) { (users, unreadCount) ->
                (controller as FriendListController).setData(
                    users,
                    true,
                    unreadCount
                )
                // A null list counts as empty, so the empty view also shows before any users
                // arrive.
                updateEmptyState(users.isNullOrEmpty())
            }

        friendViewModel.failure.observe(viewLifecycleOwner) { error ->
            error?.let {
                // A failed load hides the empty view instead of showing it.
                updateEmptyState(false)
            }
        }
    }

    override val layoutId: Int get() = R.layout.activity_relationship

    override  fun createRefreshFooter(): RefreshFooter {
        return ClassicsFooter(context)
    }

    override  fun createRefreshHeader(): RefreshHeader {
        return AppUtils.createHeader(requireContext())
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override  fun onAction() {
        launch {
            // The refresh starts 200 ms later and runs in viewModelScope, so it keeps running
            // after this lifecycle scope ends.
            delay(200)
            friendViewModel.viewModelScope.launch { friendViewModel.refresh() } // 刷新逻辑
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        friendViewModel.viewModelScope.launch { friendViewModel.refresh() } // 刷新逻辑
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        friendViewModel.viewModelScope.launch { friendViewModel.loadMore() }
    }

    override fun onPause() {
        // Playback stops here so a voice clip does not keep playing while the page is not in
        // front.
        VoicePlayer.getInstance().stopPlayback()
        super.onPause()
    }

    /**
     * The handlers are cleared before super so the controller no longer holds this fragment after
     * its view is gone.
     */
    override fun onDestroyView() {
        (controller as FriendListController).onChatClick = null
        (controller as FriendListController).onItemClick = null
        (controller as FriendListController).onSayHiClick = null
        (controller as FriendListController).onVoiceClick = null
        super.onDestroyView()
    }

    companion object {
        /** The page's navigation host (the chat job opens the chat through it). */
        fun contentStateOf(page: FriendListPage) = page.navigationHost
    }
}
