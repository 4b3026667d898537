package app.relationship

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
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

class ILikeListPage : BaseRefreshListPage(), ChatItemCallback {
    private val viewModel by viewModels<ILikeViewModel>()
    private val sharedViewModel by activityViewModels<UnreadCountViewModel>()

    override val layoutId: Int
        get() = R.layout.app_fragment_friend_list

    override fun createController(context: Context) = FriendListController().apply {
        setOnChatClick(UserActionLauncher(this@ILikeListPage, context))
        setOnItemClick(UserSaveAction(this@ILikeListPage, context))
        setOnSayHiClick(ChatPermissionAction(this@ILikeListPage, context))
        setOnVoiceClick(ProfileOpenAction(this@ILikeListPage, context))
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    override fun onAction() {
        launch {
            delay(200)
            viewModel.viewModelScope.launchCoroutine {
                PageRefresh.refresh(viewModel, true)
            }
        }
    }

    override fun createRefreshHeader(): RefreshHeader {
        return AppUtils.createHeader(requireContext())
    }

    override fun createRefreshFooter(): RefreshFooter {
        return ClassicsFooter(context)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        noDataMessageTextView.text = getString(R.string.no_friends)

        configureRefreshLayout {
            this.setEnableLoadMore(true)
            this.setEnableAutoLoadMore(true)
        }

        viewModel.users.combineLiveData(sharedViewModel.unreadCount) { users, unreadCount ->
            users to unreadCount
        }.observe(viewLifecycleOwner) { (users, unreadCount) ->

            (this.epoxyController() as FriendListController).setData(users, true, unreadCount)
            if (users.isNullOrEmpty()) {
                updatePage(true)
            } else {
                updatePage(false)
            }
        }

        viewModel.failure.observe(viewLifecycleOwner) {
            when (it) {
                is Failure -> updatePage(false)
                else -> {
                }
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

    override fun showEmptyView() {
        emptyView?.isVisible = true
    }

    override fun hideEmptyView() {
        emptyView?.isVisible = false
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.viewModelScope.launchCoroutine {
            PageRefresh.refresh(viewModel, false)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.viewModelScope.launchCoroutine {
            PageRefresh.refresh(viewModel, true)
        }
    }

    override fun onPause() {
        VoicePlayer.instance.stopPlayback()
        super.onPause()
    }

    override fun onDestroyView() {
        (controller as FriendListController).setOnChatClick(null)
        (controller as FriendListController).setOnDimItemClick(null)
        (controller as FriendListController).setOnItemClick(null)
        (controller as FriendListController).setOnSayHiClick(null)
        (controller as FriendListController).setOnVoiceClick(null)
        super.onDestroyView()
    }

    companion object {
        fun getViewModel(page: ILikeListPage) = page.viewModel
    }
}
