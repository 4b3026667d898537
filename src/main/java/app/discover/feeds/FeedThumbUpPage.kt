/*
 * Shows, in a refreshable list, the users who liked the user's feeds, with data from
 * ThumbUpViewModel. onCreate starts the first refresh, a pull down refreshes again, and onLoadMore
 * runs FeedsRefreshJob with refresh false in the view model's scope. Each observed list goes into
 * the Epoxy controller and ends both spinners as successful, while a non-null failure ends them as
 * failed. Row taps, say-hi taps and chat taps go to handler objects that the controller holds as
 * function values.
 */
package app.discover.feeds

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.drawable.refresh.BaseRefreshListPage
import app.util.AppUtils
import com.airbnb.epoxy.EpoxyController
import com.garrerix.android.features.discover.FeedThumbUpController
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch
import pub.fury.im.features.user.UserInfo

/**
 * Who liked my feeds (route feedThumbUp): the likes of my feeds, newest first, 30 a page. A row opens the user; its
 * button says hi (from where I am) or, once said, opens the chat.
 */
class FeedThumbUpPage : BaseRefreshListPage() {
    val viewModel by viewModels<ThumbUpViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before the view exists, and the observers added in onViewCreated receive
        // the latest value once the view is up.
        viewModel.refresh()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createController(context: Context): EpoxyController = FeedThumbUpController().apply {
        // Each handler object is cast to a function type; these casts are why the unchecked
        // warning is suppressed.
        onItemClick = UserInfoActionHandler(this@FeedThumbUpPage, context) as (UserInfo) -> Unit
        onSayHiClick = LocationPermissionPrompt(this@FeedThumbUpPage, context) as (UserInfo) -> Unit
        onChatClick = UserInfoLaunchHandler(this@FeedThumbUpPage, context) as (UserInfo) -> Unit
    }

    override fun createRefreshHeader() = AppUtils.createHeader(requireContext())

    override fun createRefreshFooter() = ClassicsFooter(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.thumbUpList.observe(viewLifecycleOwner) { list ->
            (controller as FeedThumbUpController).setData(list)
            configureRefreshLayout { finishRefresh(true); finishLoadMore() }
            // Both a null list and an empty list show the empty view.
            if (list.isNullOrEmpty()) showEmptyView() else hideEmptyView()
        }
        // A null failure is skipped, so clearing it leaves the refresh layout as it is.
        viewModel.failure.observe(viewLifecycleOwner) { failure ->
            if (failure != null) configureRefreshLayout { finishRefresh(false); finishLoadMore() }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = viewModel.refresh()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.viewModelScope.launch { FeedsRefreshJob(viewModel, false)() }
    }
}
