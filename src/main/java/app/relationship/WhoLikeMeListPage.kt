/*
 * Shows the users who liked the current user in a two-column grid with pull-to-refresh and
 * load-more, plus a VIP charge banner for non-VIP users. The list from WhoLikeMeViewModel.users is
 * paired with the activity-scoped UserViewModel.distinctProps, which is used as the VIP flag. Each
 * pair is handed to the Epoxy controller and also sets the banner and the empty view.
 * Pull-to-refresh, onShow and onAction all end in the view model's refresh, while load-more runs
 * WhoLikeMeLoadMoreJob. Click handlers are set on the controller in createController and cleared
 * in onDestroyView.
 */
package app.relationship

import app.drawable.refresh.BaseRefreshListPage
import com.garrerix.android.R
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ViewIds
import app.chat.message.VoicePlayer
import app.config.AppConfig2
import app.message.util.combineLiveData
import app.profile.edit.UserViewModel
import app.relationship.WhoLikeMeListPage.RefreshLayoutConfigurer.configureRefreshLayout
import app.session.chat2.ChatItemCallback
import app.util.AppUtils
import com.airbnb.epoxy.EpoxyController
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.features.me.relationship.WhoLikeMeController
import com.google.android.material.button.MaterialButton
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WhoLikeMeListPage : BaseRefreshListPage(), ChatItemCallback {

    override val layoutId: Int
        get() = R.layout.fragment_who_like_me

    private val viewModel: WhoLikeMeViewModel by viewModels()

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
    }

    override fun createRefreshFooter(): RefreshFooter {
        return ClassicsFooter(context)
    }

    override fun createRefreshHeader(): RefreshHeader {
        return AppUtils.createHeader(requireContext())
    }

    override fun hideEmptyView() {
        view?.findViewById<LinearLayout>(ViewIds.emptyView)?.isVisible = false
    }

    /**
     * Clears the five handlers set in createController, since each one holds this page. The cast
     * assumes controller is the WhoLikeMeController built there.
     */
    override fun onDestroyView() {
        (controller as WhoLikeMeController).setOnSayHiClick(null)
        (controller as WhoLikeMeController).setOnChatClick(null)
        (controller as WhoLikeMeController).setOnItemClick(null)
        (controller as WhoLikeMeController).setOnDimItemClick(null)
        (controller as WhoLikeMeController).setOnVoiceClick(null)
        super.onDestroyView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val vm = getViewModelOf()
        // The job is built from the view model and invoked at once in viewModelScope, so it is
        // tied to the view model rather than to this view.
        vm.viewModelScope.launch { run { WhoLikeMeLoadMoreJob(vm)() } }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getViewModelOf().refresh()
    }

    override fun showEmptyView() {
        view?.findViewById<LinearLayout>(ViewIds.emptyView)?.isVisible = true
    }

    override fun onDestroy() {
        // Releases the shared VoicePlayer instance only when the fragment itself is destroyed, not
        // when just its view is.
        VoicePlayer.instance.release();
        super.onDestroy()
    }

    private fun getViewModelOf(): WhoLikeMeViewModel = viewModel

    private val relationshipViewModel: UserViewModel by activityViewModels()


    /**
     * Each click kind gets its own handler object, built from this page and the context: chat,
     * item, say-hi, dimmed row and voice.
     */
    override fun createController(context: Context): EpoxyController {
        return WhoLikeMeController().also {
            it.setOnChatClick(UserLaunchLambda(this@WhoLikeMeListPage, context))
            it.setOnItemClick(ChatLaunchLambda(this@WhoLikeMeListPage, context))
            it.setOnSayHiClick(FriendRequestLambda(this@WhoLikeMeListPage, context))
            it.setOnDimItemClick(ChatBindLambda(this@WhoLikeMeListPage, context))
            it.setOnVoiceClick(OpenChatAction(this@WhoLikeMeListPage, context))
        }
    }

    /**
     * Refreshes after a 200 ms delay each time the page is shown.
     */
    override fun onShow() {
        launch {
            delay(200L)
            getViewModelOf().refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(ViewIds.noDataMessageTextView).text = getString(R.string.who_like_me_hint)
        // Turns on load-more, even when the list doesn't fill the screen (see
        // RefreshLayoutConfigurer).
        dispatch { configureRefreshLayout() }
        // Either value in the pair can be null. A null VIP flag is passed to the controller as
        // false.
        viewModel.users.combineLiveData(relationshipViewModel.distinctProps)
        { t1, t2 -> Pair(t1, t2) }
            .observe(viewLifecycleOwner) { (list, isVip) ->
                (controller as WhoLikeMeController).setData(list, isVip ?: false)
                // The banner shows only when there is at least one user and the flag is exactly
                // false. For example, three users with a null flag hide it, and so does an empty
                // list with the flag false.
                view.findViewById<LinearLayout>(ViewIds.chargeVipAlertContainer)
                    .visibility =
                    if (
                        list?.isNotEmpty() == true
                        &&
                        isVip == false
                    ) View.VISIBLE
                    else View.GONE

                // A null list counts as empty, the same as a list with no items.
                val emptyList = list == null || (list?.isEmpty() == true)
                dispatch(FollowRefreshResetAction)
                if (emptyList) {
                    showEmptyView()
                }
                else {
                    hideEmptyView()
                }
                // The badge is refreshed only when the page is hosted by MainActivity.
                if (activity is MainActivity) {
                    AppConfig2.refreshBadge()
                }
            }
        // Any non-null failure resets the refresh state and hides the empty view, because
        // updateEmptyState gets false.
        viewModel.failure.observe(viewLifecycleOwner) { ex -> if (ex != null) updateEmptyState(false) }

        view.findViewById<LinearLayout>(ViewIds.chargeVipAlertContainer).setOnClickListener {
            openChargeVip()
        }

        // The button is made unclickable, then the open is queued on the main thread and clicks
        // come back 500 ms later. Taps within that window are dropped.
        view.findViewById<MaterialButton>(ViewIds.chargeVip)?.setOnClickListener {
            if (true) {
                (it as MaterialButton).isClickable = false
            }

            CoroutineScope(Dispatchers.Main).launch {
                openChargeVip()
            }

            if (true) {
                it.postDelayed({ (it as MaterialButton).isClickable = true }, 500)
            }
        }
    }

    /**
     * A null uid opens the charge page without a user, while handleChatClick passes the clicked
     * user's uid.
     */
    internal fun openChargeVip(uid: Long? = null) {
        launch { showChargeVip(this@WhoLikeMeListPage, uid) }
    }

    /**
     * Defined as an extension on SmartRefreshLayout and applied through dispatch in onViewCreated.
     */
    object RefreshLayoutConfigurer {
        fun SmartRefreshLayout.configureRefreshLayout() {
            setEnableLoadMore(true)
            setEnableLoadMoreWhenContentNotFull(true)
        }
    }

    /**
     * Does the same reset-then-toggle as the end of the users observer in onViewCreated.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        dispatch(FollowRefreshResetAction)

        if (isEmpty) {
            showEmptyView()
        } else {
            hideEmptyView()
        }
    }

    /**
     * Another page action is treated like being shown, so it triggers the delayed refresh.
     */
    override fun onAction() = onShow()

    // The page's parts as the charge and say-hi jobs reach them.
    @JvmName("pageViewModel")
    fun getViewModel() = viewModel

    @JvmName("pageUserViewModel")
    fun getRelationshipViewModel() = relationshipViewModel

    fun getChargeStore() = navigationHost

    companion object {
        /** A dimmed row's click (the list of a non-VIP): opens the VIP charge, as the banner does. */
        @JvmStatic
        fun loadLikesAsync(page: WhoLikeMeListPage, voiceTime: Int) = page.openChargeVip()
    }
}
