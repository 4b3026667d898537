package app.relationship

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.drawable.refresh.BaseRefreshListPage
import app.home.UnreadCountViewModel
import app.match.VoicePlayer
import app.message.util.combineLiveData
import app.message.util.delay
import app.message.util.launchCoroutine
import app.session.chat2.ChatItemCallback
import app.util.AppUtils
import com.garrerix.android.R
import com.garrerix.android.features.me.relationship.FriendListController
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.app_fragment_friend_list.*
import pub.fury.lib.meta.Failure

class FollowPage : BaseRefreshListPage(), ChatItemCallback {
    internal val viewModel by viewModels<UserListViewModel>()
    private val sharedViewModel by activityViewModels<UnreadCountViewModel>()

    override val layoutId: Int
        get() = R.layout.app_fragment_friend_list

    override fun createController(context: Context) = FriendListController().apply {
        setOnSayHiClick(LocationPermissionAction(this@FollowPage, context))
        setOnChatClick(UserSayHiAction(this@FollowPage, context))
        setOnItemClick(UserNavigateAction(this@FollowPage, context))
        setOnVoiceClick(ChatStartAction(this@FollowPage, context))
    }

    override fun onPause() {
        VoicePlayer.instance.stopPlayback()
        super.onPause()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel.reload()
    }

    override fun onDestroyView() {
        val controller = this.epoxyController() as FriendListController
        controller.setOnSayHiClick(null)
        controller.setOnChatClick(null)
        controller.setOnItemClick(null)
        controller.setOnDimItemClick(null)
        controller.setOnVoiceClick(null)
        super.onDestroyView()
    }

    override fun createRefreshHeader(): RefreshHeader {
        return AppUtils.createHeader(requireContext())
    }

    override fun createRefreshFooter(): RefreshFooter {
        return ClassicsFooter(context)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.viewModelScope.launchCoroutine {
            PageRefresh.refresh(viewModel, false)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.reload()
    }

    override fun onAction() {
        // Runs in the page's own coroutine scope
        launch {
            delay(200)
            viewModel.reload()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        configureRefreshLayout {
            this.setEnableLoadMore(true)
        }

        viewModel.users.combineLiveData(sharedViewModel.unreadCount) { users, unreadCount ->
            users to unreadCount
        }.observe(viewLifecycleOwner) { (users, unreadCount) ->

            (this.epoxyController() as FriendListController).setData(users, true, unreadCount)
            if (users?.isEmpty() ?: false) {
                updatePage(true)
            } else {
                updatePage(false)
            }
        }

        viewModel.failure.observe(viewLifecycleOwner) {
            if (it is Failure) {
                updatePage(false)
            }
        }
    }

    private fun updatePage(isEmpty: Boolean) {
        configureRefreshLayout(FollowRefreshResetAction)
        if (isEmpty) {
            showEmptyView()
        } else {
            hideEmptyView()
        }
    }

    override fun hideEmptyView() {
        emptyView?.isVisible = false
    }

    /**
     * 显示默认的空数据的布局
     */
    override fun showEmptyView() {
        emptyView?.isVisible = true
    }

    companion object {
        /** The page's navigation host and view model, as the list's jobs reach them. */
        fun getAdapter(page: FollowPage) = page.navigationHost

        fun getViewModel(page: FollowPage) = page.viewModel
    }
}
