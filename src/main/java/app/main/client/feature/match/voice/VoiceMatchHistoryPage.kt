/*
 * Shows a paged list of match records: the view model loads them, and the page only asks for loads
 * and renders what it publishes. A first refresh is requested in onCreate, pull-down asks the view
 * model to refresh again, and reaching the end launches a load-more task. Each published list
 * replaces the controller's data and ends the refresh, whether it was empty or not.
 */
package app.main.client.feature.match.voice

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.drawable.refresh.BaseRefreshListPage
import app.util.AppUtils
import app.voice.match.LoadMoreTask
import app.voice.match.MatchHistoryViewModel
import com.airbnb.epoxy.EpoxyController
import com.garrerix.android.R
import com.garrerix.android.features.match.video.VideoMatchController
import com.google.android.material.appbar.MaterialToolbar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch

/**
 * The voice match history (route voiceMatchHistory): the voice twin of VideoMatchFragment, listing the records of
 * MatchHistoryViewModel (type "call") with the match record rows.
 */
class VoiceMatchHistoryPage : BaseRefreshListPage() {
    private val viewModel: MatchHistoryViewModel by viewModels()

    override val layoutId: Int get() = R.layout.page_match_history

    override fun createController(context: Context): EpoxyController = VideoMatchController()

    override fun createRefreshHeader(): RefreshHeader? = AppUtils.createHeader(requireContext())

    override fun createRefreshFooter(): RefreshFooter? = ClassicsFooter(requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested in onCreate rather than onViewCreated, so it runs once per fragment instance;
        // a view recreated from the back stack gets the view model's last records through its
        // observer instead.
        viewModel.onRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = viewModel.onRefresh()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Launched in the view model's scope, not the page's, so a load already running is not
        // cancelled when the view goes away.
        viewModel.viewModelScope.launch { LoadMoreTask(viewModel).run() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.toolbar) as MaterialToolbar).apply {
            setTitle(R.string.voice_match_history)
            setNavigationOnClickListener { onBackPressed() }
        }
        (findCachedView(R.id.noDataMessageTextView) as TextView).setText(R.string.match_history_empty)
        configureRefreshLayout { setEnableLoadMore(true) }
        viewModel.matchRecords.observe(viewLifecycleOwner) { records ->
            (controller as VideoMatchController).setData(records)
            updateEmptyState(records.isNullOrEmpty())
        }
        // A failure also ends the refresh and hides the empty view, so a failed load is not shown
        // as an empty history; a null value does nothing.
        viewModel.failure.observe(viewLifecycleOwner) { if (it != null) updateEmptyState(false) }
    }

    private fun updateEmptyState(empty: Boolean) {
        finishRefresh()
        if (empty) showEmptyView() else hideEmptyView()
    }
}
