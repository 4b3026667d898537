/*
 * Shows a pull-to-refresh list of parties that an Epoxy controller builds from the list view
 * model's LiveData. When the view is created, it passes the activity-scoped PartyVM to PartyListVM
 * and sets the toolbar's visibility from an argument. It then enables refresh only, observes
 * partyList to push each update into the controller, and starts a first refresh. Tapping an item
 * goes through the controller's callback to launch PartyItemClickSuspend. The callback is cleared
 * in onDestroyView, so the controller no longer holds a lambda capturing this page.
 */
package com.garrerix.android.features.session.party

import app.drawable.refresh.BaseRefreshListPage
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.TypedEpoxyController
import com.garrerix.android.R
import app.util.AppUtils
import app.party.cache.PartyVM
import app.party.session.PartyItemClickSuspend
import app.party.session.PartyItemModel_
import app.party.session.PartyListVM
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.fragment_party.*
import pub.fury.im.imsdk.session.party.PartyInfo

/**
 * 圈子列表页面
 */
class PartyListPage : BaseRefreshListPage() {

    /**
     * Both view models are scoped to the activity, so other fragments of the same activity share
     * them and they outlive this view.
     */
    private val viewModel by activityViewModels<PartyListVM>()
    private val partyVM by activityViewModels<PartyVM>()
    /**
     * Read once on first access; a missing arguments bundle or missing key leaves the toolbar
     * shown.
     */
    private val hideToolBar by lazy {
        arguments?.getBoolean(KEY_HIDE_TOOL_BAR) ?: false
    }
    override val layoutId: Int get() = R.layout.fragment_party

    override fun createRefreshFooter(): RefreshFooter = ClassicsFooter(requireContext())
    override fun createRefreshHeader(): RefreshHeader = AppUtils.createHeader(requireContext())
    /**
     * The cast relies on controller being the PartyController built in createController.
     */
    override fun onDestroyView() {
        (controller as PartyController).onItemClick = null
        super.onDestroyView()

    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        launch {
            viewModel.refresh("PartyListVM")
            // Once the refresh finishes, an empty list marks no more data; a null value counts as
            // non-empty and leaves the flag false.
            setNoMoreData(viewModel.partyList.value?.isEmpty() == true)
        }

    }

    override fun createController(context: Context): EpoxyController {
        return PartyController().apply {
            onItemClick = { onPartyClicked(it) }
        }
    }

    class PartyController : TypedEpoxyController<List<PartyInfo>>() {
        var onItemClick: ((PartyInfo) -> Unit)? = null
        /**
         * A null list adds no models. A party is marked full when memberCount reaches memberLimit,
         * e.g. 20 members with a limit of 20.
         */
        override fun buildModels(data: List<PartyInfo>?) {
            data?.forEachIndexed { _, info ->
                add(
                    PartyItemModel_()
                        .id(info.id)
                        .name(info.name)
                        .memberCount("${info.memberCount}")
                        .fulled(info.memberCount >= info.memberLimit)
                        .descStr(info.desc.orEmpty())
                        .iconUrl(info.iconUrl)
                        .onClick {
                            // The callback is read at click time, so once onDestroyView sets it to
                            // null, clicks do nothing.
                            onItemClick?.invoke(info)
                        }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the first refresh below is launched.
        viewModel.partyVM = partyVM
        when {
            hideToolBar ->
                toolBar.visibility = View.GONE
            else ->
                toolBar.visibility = View.VISIBLE
        }
        toolBar.setNavigationOnClickListener {
            navigateBack()
        }
        configureRefreshLayout {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
        }
        // A null list is rendered as an empty one.
        viewModel.partyList.observe(viewLifecycleOwner) {
            (controller as PartyController).setData(it ?: listOf())
        }
        launch {
            viewModel.refresh("PartyListVM")
        }

    }

    private fun onPartyClicked(info: PartyInfo) {
        launch(PartyItemClickSuspend(this, info, null))
    }

    companion object {
        private const val KEY_HIDE_TOOL_BAR = "hideToolBar"
    }
}
