/*
 * Lists call records page by page: CallRecordViewModel loads them, and this page only triggers
 * loads and renders what it publishes. The controller gets this fragment and three click
 * callbacks, each launching a coroutine helper for the tapped record. A first refresh is requested
 * in onCreate, pull-down refreshes again, and reaching the end launches a load-more coroutine.
 * Every published list replaces the controller's data, stops the refresh indicator and toggles the
 * empty message.
 */
package app.main.client.feature.session.chat.callrecord

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.callrecord.CallRecordViewModel
import app.callrecord.OnLoadMoreCoroutine
import app.callrecord.openUserInfoCoroutine
import app.callrecord.sendCallMessageCoroutine
import app.callrecord.showUserInfoCoroutine
import app.drawable.refresh.BaseRefreshListPage
import app.util.AppUtils
import com.airbnb.epoxy.EpoxyController
import com.garrerix.android.R
import com.garrerix.android.features.session.chat.callrecord.CallRecordController
import com.google.android.material.appbar.MaterialToolbar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch

/**
 * The call records (route callRecord, opened from the chat page's call-record button): the pages of
 * CallRecordViewModel (account/call_list) in CallRecordController's rows; a row or its avatar opens the peer's page,
 * a friend's call-back button calls again (CallRecordController.sendCallMessageCoroutine -> PaymentManager.startChat).
 */
class CallRecordPage : BaseRefreshListPage() {
    private val viewModel: CallRecordViewModel by viewModels()

    override val layoutId: Int get() = R.layout.page_match_history

    override fun createController(context: Context): EpoxyController = CallRecordController().apply {
        fragment = this@CallRecordPage
        // The trailing Unit makes each lambda yield Unit rather than the Job that launch returns.
        onItemClick = { record -> launch { showUserInfoCoroutine(record) }; Unit }
        onAvatarClick = { record -> launch { openUserInfoCoroutine(record) }; Unit }
        onRecallClick = { record -> launch { sendCallMessageCoroutine(record) }; Unit }
    }

    override fun createRefreshHeader(): RefreshHeader? = AppUtils.createHeader(requireContext())

    override fun createRefreshFooter(): RefreshFooter? = ClassicsFooter(requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested once per fragment instance, so a view recreated from the back stack shows the
        // view model's last records instead of loading again.
        viewModel.onRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = viewModel.onRefresh()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Runs in the view model's scope, so a load in flight is not cancelled with the view.
        viewModel.viewModelScope.launch { OnLoadMoreCoroutine(viewModel).invokeSuspend() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.toolbar) as MaterialToolbar).apply {
            setTitle(R.string.call_record_title)
            setNavigationOnClickListener { onBackPressed() }
        }
        (findCachedView(R.id.noDataMessageTextView) as TextView).setText(R.string.call_record_empty)
        configureRefreshLayout { setEnableLoadMore(true) }
        viewModel.records.observe(viewLifecycleOwner) { records ->
            (controller as CallRecordController).setData(records, true)
            finishRefresh()
            // A null list counts as empty, so the empty message also shows when nothing has been
            // loaded.
            if (records.isNullOrEmpty()) showEmptyView() else hideEmptyView()
        }
    }
}
