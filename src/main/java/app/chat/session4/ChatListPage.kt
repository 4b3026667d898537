/*
 * Runs the chat list screen: a pull-to-refresh Epoxy list of chats fed by ChatListViewModel, plus
 * floating buttons, a VIP charge banner and a broadcast strip chosen by gender, VIP status and
 * audit mode. onViewCreated wires views, observers and the first load, and createController
 * attaches the item callbacks that onDestroyView later detaches along with adapters and SVGA
 * animations. Visibility arrives through onShow and onHide, and isInThisPage gates startBroadcast
 * so the broadcast list loads only while the page is shown and attached. View lookups go through
 * findCachedView, whose memoized results are dropped by clearCache when the view is destroyed.
 */
package app.chat.session4

import app.message.util.showTip
import app.drawable.refresh.BaseRefreshListPage
import app.result.Result
import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.valueIterator
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyController
import com.garrerix.android.R
import com.garrerix.android.features.chat2.Chat2ListController
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.widget.FloatFabView
import com.garrerix.android.widget.broadcast.BroadcastListView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.common.SvgaHelper
import app.common.TTLayoutConfig
import app.im.AppContainer as AppConfig2
import app.debug.DebugFlags as BuildConfig
import app.home.BroadcastListener
import app.login.LoginManager
import app.navigation.awaitAction
import app.navigation.page.Navigable.VisibilityAware as PageVisibilityListener
import app.party.model.UserSession
import app.chat.session4.PairFactory
import app.util.AppUtils.getLogTag
import app.util.AppUtils.showToastRes
import app.util.toastError
import app.widget.coroutine.broadcast.BroadcastAdapter
import app.ui.dialog.ConfirmDialog
import kotlinx.coroutines.delay
import pb.Default
import pb.Group
import pub.fury.im.domain.entity.EChat
import app.message.util.combineLiveData

/**
 * Registered as a broadcast listener with MainActivity on every resume and removed in
 * onDestroyView, and told about visibility through onShow and onHide.
 */
class ChatListPage : BaseRefreshListPage(), BroadcastListener, PageVisibilityListener {
    /**
     * Scoped to this fragment by viewModels(); other code reaches it through getViewModel.
     */
    private val viewModel: ChatListViewModel by viewModels()

    /**
     * Passed to the controller's setData when the view is created, and starts out null.
     */
    @JvmField var chats: List<EChat>? = null

    /**
     * True only when onViewCreated made the fab view visible; the show and hide methods slide the
     * fab only in that case.
     */
    private var fabShown = false
    /**
     * True only when the quick-match button was made visible for a non-male user outside audit
     * mode.
     */
    private var quickMatchShown = false
    /**
     * The running fade of the quick-match button, stopped before a new fade starts so two fades
     * never overlap.
     */
    private var fabAnimator: YoYo.YoYoString? = null

    /**
     * Non-null only when the broadcast strip was set up; startBroadcast and onLedBroadcast return
     * early while it is null.
     */
    private var broadcastAdapter: BroadcastAdapter? = null

    /**
     * Set by onShow and cleared by onHide; onResume and startBroadcast read it before loading
     * broadcasts.
     */
    private var isInThisPage: Boolean = false

    /**
     * Keyed by view id, so a second view with the same id replaces the first entry.
     */
    @JvmField var svgaViews = SparseArray<SVGAImageView>()

    override val layoutId: Int
        get() = R.layout.fragment_chat

    /**
     * Created on first lookup; a miss is stored as null, and later calls find it null and search
     * again.
     */
    private var viewCache: java.util.HashMap<Int, View?>? = null

    /**
     * Makes the layout visible as the fade-in starts, so the animation can be seen.
     */
    private class ShowOnAnimationStart(private val layout: LinearLayout) : YoYo.AnimatorCallback {
        override fun call(animator: Animator) { layout.visibility = View.VISIBLE }
    }

    /**
     * Hides the layout only after the fade-out ends, so it stays on screen while fading.
     */
    private class HideOnAnimationEnd(private val layout: LinearLayout) : YoYo.AnimatorCallback {
        override fun call(animator: Animator) { layout.visibility = View.GONE }
    }

    /**
     * Suspends until the chatAction screen returns an action code; pin is the inverse of isTop, so
     * a pinned chat is offered unpin. Codes other than 1, 2 and 3 do nothing.
     */
    suspend fun showChatActions(chat: EChat) {
        val pin = !chat.isTop
        val action = navigationHost.awaitAction("chatAction", block = ChatPrefsMapper(chat, pin))
        // 1: pin, 2: unpin, 3: delete
        when (action) {
            3 -> {
                // Waits 100 ms after the action screen returns before opening the confirmation
                // dialog.
                delay(100L)
                val confirmed = ConfirmDialog.show(
                    title = getString(2131886129),
                    message = "\u662f\u5426\u8981\u5220\u9664\u6b64\u804a\u5929",
                    cancelable = true,
                    confirmBold = true,
                    cancelBold = false,
                    confirmText = getString(2131886340),
                    cancelText = getString(2131886247)
                )
                // A null result, such as a dialog dismissed without choosing, counts as not
                // confirmed.
                if (confirmed == true) {
                    // The delete outcome is handled by a CallResultHandler bound to this page, not
                    // inline.
                    getViewModel().deleteChat(chat.id, CallResultHandler(this))
                }
            }
            1 -> {
                // pinChat suspends and returns a Result; success shows a tip and failure toasts
                // the error.
                val result = getViewModel().pinChat(chat)
                if (result is Result.Success) {
                    showTip("\u7f6e\u9876\u6210\u529f")
                }
                if (result is Result.Failure) {
                    result.error.toastError()
                }
            }
            2 -> {
                // Same pattern as pinning: success shows a tip, failure toasts the error.
                val result = getViewModel().unpinChat(chat)
                if (result is Result.Success) {
                    showTip("\u53d6\u6d88\u7f6e\u9876")
                }
                if (result is Result.Failure) {
                    result.error.toastError()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment creation, before any view exists.
        AppConfig2.setup()
    }

    override fun onDestroyView() {
        // Logs only when the debug flag is set.
        if (BuildConfig.flag) Log.d(getLogTag(), "${hashCode()} onDestroyView");

        // Any exception from the casts or setters is swallowed so the rest of the teardown still
        // runs.
        try {
            (controller as Chat2ListController).setOnItemLongPressed(null)
            (controller as Chat2ListController).setOnItemPressed(null)
            (controller as Chat2ListController).setOnNoticeClick(null)
        } catch (e: Exception) {
        }

        (activity as MainActivity).removeCallback(this)

        // The adapter's callbacks hold this page, so they are cleared before the adapter reference
        // is dropped.
        broadcastAdapter?.itemMapper = null
        broadcastAdapter?.onItemClick = null
        broadcastAdapter?.onUserClick = null
        broadcastAdapter = null

        (findCachedView(R.id.broadcastView) as BroadcastListView?)?.setAdapter(null)
        (findCachedView(R.id.broadcastView) as BroadcastListView?)?.setNoticeBlock(null)
        (findCachedView(R.id.broadcastView) as BroadcastListView?)?.setOnNoDataBlock(null)
        (findCachedView(R.id.broadcastView) as BroadcastListView?)?.stopLoading()

        // Every tracked SVGA animation is stopped before the map is emptied.
        for (i in 0 until svgaViews.size()) {
            svgaViews.valueAt(i)?.stopAnimation()
        }
        svgaViews.clear()

        fabAnimator?.stop()
        fabAnimator = null
        // The cache is cleared after super, so a recreated view never gets views from the old
        // hierarchy.
        super.onDestroyView()
        clearCache()
    }

    /**
     * The refresh result arrives as the block's receiver; failure is toasted, and RefreshEnabler
     * is applied on success or failure alike.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val vm = getViewModel()
        vm.launchRefresh {
            if (this is Result.Failure) {
                this.error.toastError()
            }
            applyBlock(RefreshEnabler.INSTANCE)
        }
    }

    /**
     * The load result arrives as the receiver; failure is toasted, then finishRefresh runs in
     * every case.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val vm = getViewModel()
        vm.loadChats {
            if (this is Result.Failure) {
                this.error.toastError()
            }
            finishRefresh()
        }
    }

    /**
     * Broadcast loading stops on pause; onResume starts it again only if the page is still shown.
     */
    override fun onPause() {
        super.onPause()
        (findCachedView(R.id.broadcastView) as BroadcastListView?)?.stopLoading()
    }

    /**
     * Each callback wraps this page in a small reference object; onDestroyView sets all three to
     * null.
     */
    override fun createController(context: Context): EpoxyController {
        val ctrl = Chat2ListController(context)
        ctrl.setOnItemPressed { ChatItemClickReference(this).invoke(it) }
        ctrl.setOnItemLongPressed { chat, view -> ChatLongClickReference(this).invoke(chat, view) }
        ctrl.setOnNoticeClick { NoticeClickReference(this).invoke() }
        return ctrl
    }

    /**
     * The flag is set before the isAdded check, so a later onResume still starts broadcasts for a
     * page shown before it was attached.
     */
    override fun onShow() {
        if (BuildConfig.flag) Log.d(getLogTag(), "onShow ->");
        
        isInThisPage = true
        if (!isAdded) return
        
        startBroadcast()

        for (i in svgaViews.valueIterator()) {
            SvgaHelper.instance.stopAnimation(i)
        }
    }

    /**
     * Registers with MainActivity on each resume, then starts broadcasts only when the page is
     * currently shown.
     */
    override fun onResume() {
        super.onResume()
        if (BuildConfig.flag) Log.d(getLogTag(), "${hashCode()} onResume isInThisPage -> $isInThisPage");
        
        (activity as MainActivity).addCallback(this)
        if (!isInThisPage) return
        
        startBroadcast()
        
        for (i in svgaViews.valueIterator()) {
            SvgaHelper.instance.stopAnimation(i)
        }
    }

    /**
     * Slides the fab out if it was shown; for the quick-match button, stops any running fade, then
     * fades it out to the right over 200 ms with no repeat and hides it at the end.
     */
    fun hideFloatingButtons() { if (fabShown) (findCachedView(R.id.fabView) as FloatFabView?)?.slideOutFab(); if (quickMatchShown) { fabAnimator?.stop(); (findCachedView(R.id.quickMatchFabView) as LinearLayout?)?.let { fabAnimator = YoYo.with(Techniques.FadeOutRight).onEnd(HideOnAnimationEnd(it)).repeat(0).duration(200L).playOn(it) } } }

    /**
     * Mirror of hideFloatingButtons: slides the fab in and fades the quick-match button in from
     * the right, making it visible as the fade starts.
     */
    fun showFloatingButtons() { if (fabShown) (findCachedView(R.id.fabView) as FloatFabView?)?.slideInFab(); if (quickMatchShown) { fabAnimator?.stop(); (findCachedView(R.id.quickMatchFabView) as LinearLayout?)?.let { fabAnimator = YoYo.with(Techniques.FadeInRight).onStart(ShowOnAnimationStart(it)).repeat(0).duration(200L).playOn(it) } } }

    /**
     * For example, 150 shows "99+", 5 shows "5", and 0 or a negative count hides the badge and
     * sets "0"; a null view is ignored.
     */
    fun setUnreadBadge(view: TextView?, count: Int) { if (count > 99) { view?.let { it.isVisible = true }; view?.text = "99+"; } else if (count > 0) { view?.let { it.isVisible = true }; view?.text = count.toString(); } else { view?.let { it.isVisible = false }; view?.text = "0"; } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh layout settings, the empty-state view and recycler setup are applied before any
        // data arrives.
        applyBlock(RefreshLayoutConfigAction.instance)
        setEmptyStateBlock(EmptyViewAction.instance)
        runOnRecycler { RecyclerSetupAction(this).invoke(it) }
        
        // Male users see the fab only when they are VIP and not in audit mode; the cached header
        // menus, possibly null, are handed to HeaderFabAction.
        if (LoginManager.isMale) {
            if (!UserSession.isAuditMode() && LoginManager.isVip) {
                (findCachedView(R.id.fabView) as FloatFabView?)!!.visibility = View.VISIBLE
                fabShown = true
                val headerMenusBlock = HeaderFabAction(this)
                val headerMenus = TTLayoutConfig.cachedLayout?.index?.headerMenus
                headerMenusBlock(headerMenus)
            } else {
                (findCachedView(R.id.fabView) as FloatFabView?)!!.visibility = View.GONE
                fabShown = false
            }
            // The VIP charge banner shows only for non-VIP males outside audit mode; its SVGA view
            // goes into svgaViews so it is stopped on destroy, and both clicks are debounced with
            // 500 ms.
            if (UserSession.isAuditMode()) {
                (findCachedView(R.id.quickChargeVipContainer) as FrameLayout?)!!.visibility = View.GONE
            } else if (LoginManager.isMale && !LoginManager.isVip) {
                (findCachedView(R.id.quickChargeVipContainer) as FrameLayout?)!!.visibility = View.VISIBLE
                (findCachedView(R.id.quickChargeVipTag) as SVGAImageView?)?.let { SvgaHelper.loadAssert(it, "vip_packet_effect.svga") }
                (findCachedView(R.id.quickChargeVipTag) as SVGAImageView?)?.let { svgaViews.put(it.id, it) }
                (findCachedView(R.id.quickChargeVipTag) as SVGAImageView?)?.setOnClickListener(DebounceClickListener((findCachedView(R.id.quickChargeVipTag) as SVGAImageView?)!!, true, (findCachedView(R.id.quickChargeVipTag) as SVGAImageView?)!!, 500L, this))
                (findCachedView(R.id.closeVipChargeTag) as ImageView?)?.setOnClickListener(QuickChargeClickListener((findCachedView(R.id.closeVipChargeTag) as ImageView?)!!, true, (findCachedView(R.id.closeVipChargeTag) as ImageView?)!!, 500L, this))
            } else {
                (findCachedView(R.id.quickChargeVipContainer) as FrameLayout?)!!.visibility = View.GONE
            }
        } else {
            // For non-male users, audit mode hides the quick-match button; otherwise it is shown
            // with a debounced click listener.
            if (UserSession.isAuditMode()) {
                (findCachedView(R.id.quickMatchFabView) as LinearLayout?)!!.visibility = View.GONE
                quickMatchShown = false
                findCachedView(R.id.femaleUserContainer)!!.visibility = View.GONE
            } else {
                quickMatchShown = true
                findCachedView(R.id.femaleUserContainer)!!.visibility = View.GONE
                (findCachedView(R.id.quickMatchFabView) as LinearLayout?)!!.visibility = View.VISIBLE
                quickMatchShown = true
                (findCachedView(R.id.quickMatchFabView) as LinearLayout?)?.setOnClickListener(WomanFabDebounceClickListener((findCachedView(R.id.quickMatchFabView) as LinearLayout?)!!, true, (findCachedView(R.id.quickMatchFabView) as LinearLayout?)!!, 500L, this))
            }
        }

        // The broadcast strip exists only for non-male users outside audit mode; the stub is
        // inflated here on each new view and the adapter is built before it is attached.
        if (!UserSession.isAuditMode() && !LoginManager.isMale) {
            val broadcastViewStub = view.findViewById<ViewStub>(R.id.broadcastViewStub)
            val broadcastView = broadcastViewStub.inflate().findViewById<SVGAImageView>(R.id.svgImage2)
            broadcastView?.let { SvgaHelper.loadAssert(it, "flower_dance.svga") }
            broadcastView?.let { svgaViews.put(it.id, it) }

            broadcastAdapter = BroadcastAdapter().apply {
                itemMapper = ConstantProvider.INSTANCE
                onItemClick = RouterPathHandler(this@ChatListPage)
                onUserClick = KeywordRouteHandler(this@ChatListPage)
            }

            (findCachedView(R.id.broadcastView) as BroadcastListView?)?.apply {
                setAdapter(broadcastAdapter)
                setNoticeBlock { LockScreenLabelUpdater(this).invoke(it) }
                setOnNoDataBlock { BroadcastRefresher(this).invoke() }
            }
        }
        
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed.
        TTLayoutConfig.chatTopItems.observe(viewLifecycleOwner, ChatTopMenuObserver<Any>(this))
        getViewModel().heartBeat.observe(viewLifecycleOwner, HeartBeatObserver<Any>(this))
        // Chat list and unread count are merged into one pair, so the observer gets both together.
        getViewModel().chatList.combineLiveData(getViewModel().unreadCount, PairFactory.INSTANCE).observe(viewLifecycleOwner, ChatListObserver<Any>(this))

        (controller as Chat2ListController).setData(chats, 0L)

        // The first chat load starts only after the observers are attached.
        val vm = getViewModel()
        vm.loadChats()
    }

    /**
     * The checks run inside the coroutine because attachment, visibility or the adapter can change
     * before it runs.
     */
    fun startBroadcast() {
        launch { if (!isAdded || !isInThisPage || broadcastAdapter == null) { return@launch; }; (findCachedView(R.id.broadcastView) as BroadcastListView?)?.loadItems(); }
    }

    /**
     * Finds the child tagged with sn and returns its badge view, or null if the container, the
     * tagged child or the badge is missing.
     */
    fun findTopMenuView(sn: String): TextView? {
        val container = (findCachedView(com.garrerix.android.R.id.chatTopMenusContainer) as LinearLayout?)

        val item = container?.findViewWithTag<View>(sn)?.findViewById<TextView>(com.garrerix.android.R.id.badge)
        return item
    }

    /**
     * Ignored when no adapter exists, the page is detached or it is hidden; otherwise broadcasts
     * are reloaded.
     */
    override fun onLedBroadcast(msg: Default.LedBroadcastMessage) { if (broadcastAdapter == null) return; if (BuildConfig.flag) Log.d(getLogTag(), "${hashCode()} onBroadcast come isInThisPage -> $isInThisPage"); if (!isAdded || !isInThisPage) return; startBroadcast() }

    /**
     * Clearing the flag makes later onResume, startBroadcast and onLedBroadcast calls skip
     * loading.
     */
    override fun onHide() {
        if (BuildConfig.flag) Log.d(getLogTag(), "onHide ->")
        isInThisPage = false
        (findCachedView(R.id.broadcastView) as BroadcastListView?)?.stopLoading()
    }

    // the delegated property's own getter has the JVM name getViewModel
    @JvmName("chatListViewModel")
    fun getViewModel(): ChatListViewModel {
        return viewModel
    }

    /**
     * Party broadcasts are ignored on this page.
     */
    override fun onPartyBroadcast(pb: Group.PartyBroadcast) { }

    /**
     * For example, the first call for an id searches the root view and stores the result, and a
     * second call returns the stored view; with no root view it returns null and stores nothing.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) { viewCache = java.util.HashMap() }
        var view = viewCache?.get(id)
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }

    /**
     * Empties the map but keeps it, so the next lookup refills it.
     */
    private fun clearCache() { viewCache?.clear() }

    // Other spellings of members this page's helpers call
    fun getFragmentActivity() = requireActivity()
    /**
     * Delegates to AppUtils.getLogTag with this page.
     */
    fun getLogTag(): String = getLogTag(this)
    /**
     * Opens the full action sheet through showChatActions, not only the delete step.
     */
    suspend fun confirmDeleteChat(chat: EChat) = showChatActions(chat)
}
