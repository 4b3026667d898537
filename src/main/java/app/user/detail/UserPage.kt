/*
 * Shows another user's profile page. It has a header photo pager and album strip, identity and
 * status badges, an info/timeline tab pager, and a bottom action bar chosen by whether the current
 * account is VIP. onViewCreated registers LiveData observers on UserPageViewModel, and
 * onActivityCreated then seeds that view model from the "userInfo", "userDetail" and "source"
 * arguments, so the observers rebind views as data arrives. Every click handler is a suspend block
 * run through the onClick extension, and views are looked up through findCachedView, whose cache
 * is emptied after the view is destroyed. Gift combos from the gift panel pass through
 * GiftDoubleHitController, which sends gifts through the view model and shows or hides the combo
 * button.
 */
package app.user.detail

import app.navigation.base.BaseFragment2
import app.result.Result
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPagerFixed
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.AppUtils.tryNavTo
import app.common.checkChat
import app.common.confirmUserAction
import app.util.dp as dp2px
import app.common.showToastInfo
import app.main.MainViewModel
import app.chat.message.VoicePlayer
import app.permission.LocationHelper
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.Glide
import com.garrerix.android.R
import com.garrerix.android.call.CallLauncher
import com.garrerix.android.common.Sa2
import com.garrerix.android.core.AdsItem
import com.garrerix.android.features.account.AccountState
import app.chat.session3.GiftDoubleHitController
import com.garrerix.android.features.common.wechat.WeChatExchangeDialog
import com.garrerix.android.features.detail.UserDetailResp
import com.garrerix.android.features.detail.album.UserAlbumController
import com.garrerix.android.features.gift.GiftPanel
import com.garrerix.android.widget.DoubleHitView
import com.garrerix.android.widget.DraggableImageView
import com.garrerix.android.widget.SexAndAgeTagView
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import core.chat.store.ChatLoad as ChatResp
import core.chat.query.ChatRequest as ChatReq
import core.chat.store.ChatStore as ChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pub.fury.stats.report.event.EventTracker as Tracker
import app.party.model.UserSession
import app.message.util.doOnApplyWindowInsets
import app.user.detail.ReportUserFragment as ReportPage
import app.message.util.fadeOut
import app.util.AppUtils.showToast
import pub.fury.im.features.user.PhotoInfo
import pub.fury.im.features.user.UserInfo
import pub.fury.im.features.user.UserInfoRich
import pub.fury.platform.conf.GiftSpec
import kotlin.math.abs
import app.api.ViewIds

/**
 * Overrides findCachedView and clearViewCache from BaseFragment2 so that view lookups go through a
 * per-view-hierarchy cache.
 */
class UserPage : BaseFragment2() {

    override val layoutId: Int get() = 2131558604

    /** 礼物连击控制 */
    private var callHelper: GiftDoubleHitController? = null

    /**
     * Scoped to this fragment, so a new page instance starts with fresh user state.
     */
    private val viewModel: UserPageViewModel by viewModels()

    /**
     * Scoped to the hosting activity, so it is shared with the other fragments in that activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Tracks the photo list and the selected index for the album strip under the header pager.
     */
    private val albumViewModel: AlbumViewModel by viewModels()

    /**
     * requireArguments throws if the fragment has no arguments, and the getter below throws if
     * "userInfo" is absent, so every caller must supply a UserInfo. It is lazy, so it is first
     * read in onActivityCreated.
     */
    private val userInfoHolder by lazy {
        requireArguments().getParcelable<UserInfo>("userInfo")
    }

    private val userInfo: UserInfo
        get() = userInfoHolder!!

    /**
     * Optional: this is null when there are no arguments or no "userDetail" entry, and initData
     * receives that null as is.
     */
    private val userDetail by lazy {
        arguments?.getParcelable<UserDetailResp>("userDetail")
    }

    /**
     * A missing "source" becomes an empty string before it reaches initData.
     */
    private val source by lazy {
        requireArguments().getString("source") ?: ""
    }

    /**
     * Kept so the previous mediator can be detached before each rebuild and when the view is
     * destroyed.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Created only in bindPhotos, so onDestroyView must check isInitialized when no photo list was
     * ever emitted.
     */
    private lateinit var albumController: UserAlbumController

    /**
     * Handle to the running ad animation, so it can be stopped before a new one starts and when
     * the view is destroyed.
     */
    private var heartAnimation: YoYo.YoYoString? = null

    /**
     * Non-null while the more-menu popup is showing. The popup's dismiss callback clears it, and
     * back presses dismiss it first.
     */
    private var moreMenuPopup: PopupWindow? = null

    /**
     * Holds only the free-call hint job, so onStop can cancel it. Once cancelled, it is not
     * restarted until onViewCreated runs again.
     */
    private var collectJob: Job? = null

    /**
     * Handed to attachFragment on back press. It becomes "action_sayhi" after sayHello returns
     * true.
     */
    var backResult: String? = null

    /**
     * Last app bar state seen by the offset listener, so the toolbar is only toggled when the
     * state changes. onResume reads it to restore a collapsed header.
     */
    private var appBarState: ExpandState = ExpandState.EXPEND

    /**
     * Created on the first lookup and cleared, not dropped, in clearViewCache.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A cache miss searches the current root view and stores the result. A stored null counts as a
     * miss, so an id that is absent is searched for again on each call. The method returns null
     * when there is no view, either before onCreateView or after onDestroyView.
     */
    override fun findCachedView(@IdRes vid: Int): View? {
        val cachedHolder = viewCache ?: HashMap<Int, View?>().also {
            viewCache = it
        }
        var cachedView = cachedHolder[vid]
        if (cachedView == null) {
            val root = view ?: return null
            cachedView = root.findViewById<View>(vid)
            cachedHolder[vid] = cachedView
        }
        return cachedView
    }

    /**
     * Called after super.onDestroyView so a recreated view hierarchy never gets references from
     * the destroyed one.
     */
    override fun clearViewCache() {
        viewCache?.clear()
    }

    /** 点击后先禁用，延时恢复，防止重复点击 */
    private inline fun <T : View> T.onClick(
        disableWhileHandling: Boolean = true,
        delayMillis: Long = 500L,
        crossinline block: suspend T.() -> Unit,
    ) {
        val target = this
        setOnClickListener {
            if (disableWhileHandling) {
                target.isClickable = false
            }
            // The handler runs in its own main-thread coroutine, so the listener returns at once
            // and the handler is not tied to the fragment's lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                target.block()
            }
            if (disableWhileHandling) {
                // Re-enabling is timed from the click, not from when block finishes. With the
                // default 500 ms, a handler that suspends for 2 s can be clicked again after 0.5
                // s.
                target.postDelayed({ target.isClickable = true }, delayMillis)
            }
        }
    }

    private fun hideFreeCallView() {
        // Does nothing if the hint view is not in the current hierarchy.
        findCachedView(R.id.freeCallView)?.let { fadeOut(it) }
    }

    private fun hideWatchMeSoLongView() {
        findCachedView(R.id.watchMeSoLongView)?.let { fadeOut(it) }
    }

    /** 底部栏中的通话按钮，普通栏与会员栏各有一个 */
    private fun callButton(): View? {
        // Only one bottom bar stub is inflated. The normal bar contains bottomCallBtn and the VIP
        // bar contains voiceCall, so whichever exists is returned, or null if neither does.
        val first = view?.findViewById<View>(ViewIds.bottomCallBtn)
        if (first != null) {
            return first
        }
        return view?.findViewById(ViewIds.voiceCall)
    }

    /**
     * Runs after onViewCreated, so the observers registered there are already in place when
     * initData starts loading.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.initData(userInfo.userId, userDetail, source)
    }

    /**
     * Detaches the mediator, clears the adapters and the album click callback, and stops the ad
     * animation while the views still exist. The view cache is cleared last.
     */
    override fun onDestroyView() {
        tabMediator?.detach()
        tabMediator = null
        (findCachedView(R.id.albumEpoxyView) as EpoxyRecyclerView?)?.adapter = null
        (findCachedView(R.id.contentViewPager) as ViewPager2?)?.apply {
            adapter = null
        }
        if (::albumController.isInitialized) {
            albumController.setOnImageClick(null)
        }
        heartAnimation?.stop()
        heartAnimation = null
        super.onDestroyView()
        clearViewCache()
    }

    override fun onStop() {
        // Hides the free-call hint and cancels its job, so after the page is stopped and started
        // again the hint stays hidden until the view is recreated.
        hideFreeCallView()
        collectJob?.cancel()
        collectJob = null
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // When the header was collapsed on leaving, the toolbar is made present at alpha 0 and the
        // app bar is collapsed without animation. The offset listener then sets the real alpha.
        if (appBarState == ExpandState.COLLAPSED) {
            (findCachedView(R.id.toolbar) as MaterialToolbar?)?.apply {
                visibility = View.VISIBLE
                alpha = 0f
            }
            (findCachedView(R.id.appBarLayout) as AppBarLayout?)
                ?.setExpanded(false, false)
        }
    }

    override fun onPause() {
        // Stops any voice intro that is playing and resets the play icon, then clears the gift
        // combo controller.
        VoicePlayer.instance.release()
        (findCachedView(R.id.playStatusIcon) as ImageView?)
            ?.setImageResource(2131231579)
        launch {
            callHelper?.stopAllAndClear()
        }
        super.onPause()
    }

    override fun onBackPressed() {
        // Dismisses the popup before the host takes the result, so it does not stay on screen
        // after navigation.
        moreMenuPopup?.dismiss()
        navigationHost.attachFragment(this, backResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.rootView) as FrameLayout?)!!.doOnApplyWindowInsets { v, insets, _ ->
            v.updatePadding(top = 0)
            // Only the root's top padding is zeroed, and the insets are returned unconsumed so
            // child views still receive them.
            insets
        }
        // Gifts are sent through the view model for the viewed user, and the combo button's
        // visibility follows the controller's onShow and onHide callbacks.
        callHelper = GiftDoubleHitController().apply {
            sendGift = { spec, count -> viewModel.sendGift(userInfo.userId, spec, count) }
            onShow = { (findCachedView(R.id.doubleHitFab) as DoubleHitView?)?.isVisible = true }
            onHide = { (findCachedView(R.id.doubleHitFab) as DoubleHitView?)?.isVisible = false }
        }
        (findCachedView(R.id.doubleHitFab) as DoubleHitView?)!!.setOnClickListener {
            launch { callHelper?.doubleHit() }
        }
        (findCachedView(R.id.toolbar) as MaterialToolbar?)!!.setNavigationOnClickListener {
            onBackPressed()
        }
        (findCachedView(R.id.toolbar) as MaterialToolbar?)!!.setOnMenuItemClickListener { item ->
            if (item.itemId == ViewIds.options) {
                // showMorePopup is a suspend function, so it is launched. Returning true consumes
                // the options item, and any other item is left to default handling.
                launch { showMorePopup() }
                true
            } else {
                false
            }
        }
        (findCachedView(R.id.navMoreImage) as ImageView?)?.onClick { showMorePopup() }
        (findCachedView(R.id.navBackImage) as ImageView?)?.onClick { onBackPressed() }
        (findCachedView(R.id.appBarLayout) as AppBarLayout?)!!.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (verticalOffset == 0) {
                    // verticalOffset is 0 when fully expanded and falls to -totalScrollRange when
                    // fully collapsed. The toolbar is hidden only when the header is fully
                    // expanded.
                    if (appBarState != ExpandState.EXPEND) {
                        appBarState = ExpandState.EXPEND
                        (findCachedView(R.id.toolbar) as MaterialToolbar?)?.isInvisible = true
                    }
                } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    if (appBarState != ExpandState.COLLAPSED) {
                        appBarState = ExpandState.COLLAPSED
                        (findCachedView(R.id.toolbar) as MaterialToolbar?)?.isInvisible = false
                    }
                } else {
                    if (appBarState != ExpandState.INTERMEDIATE) {
                        appBarState = ExpandState.INTERMEDIATE
                        (findCachedView(R.id.toolbar) as MaterialToolbar?)?.isInvisible = false
                    }
                }
                // 折叠比例决定标题栏透明度
                val ratio = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                // The ratio sets the toolbar alpha. With totalScrollRange 600 and offset -300, the
                // ratio is 0.5 (INTERMEDIATE, alpha 0.5). At -600 the state is COLLAPSED with
                // alpha 1. The clamp keeps alpha at or below 1.
                val toolbarAlpha = if (abs(ratio) > 1) 1.0f else abs(ratio)
                (findCachedView(R.id.toolbar) as MaterialToolbar?)?.alpha = toolbarAlpha
            }
        )
        // distinctUntilChanged skips equal values. Each new non-null user rebinds the header and
        // replaces the tab adapter, the mediator and the gift button handler.
        viewModel.userInfo.distinctUntilChanged().observe(viewLifecycleOwner) { rich ->
            if (rich != null) {
                bindUserInfo(rich)
                // Two fixed pages: position 0 is the info tab built from the full user, and
                // position 1 is the timeline built from the user id only.
                val contentAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                    override fun getItemCount(): Int = 2

                    override fun createFragment(position: Int): Fragment =
                        if (position == 0) {
                            UserInfoTabFragment.newInstance(rich)
                        } else {
                            UserTimelineFragment.newInstance(rich.userId)
                        }
                }
                // ViewPager2's first child is its internal RecyclerView, and this turns off its
                // over-scroll effect.
                val childAt = (findCachedView(R.id.contentViewPager) as ViewPager2?)!!.getChildAt(0)
                (childAt as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
                (findCachedView(R.id.contentViewPager) as ViewPager2?)!!.adapter = contentAdapter
                // The old mediator is detached before a new one is attached to the same TabLayout
                // and pager, so the previous one's listeners are removed.
                tabMediator?.detach()
                tabMediator = TabLayoutMediator(
                    (findCachedView(R.id.infoAndTimelineTabLayout) as TabLayout?)!!,
                    (findCachedView(R.id.contentViewPager) as ViewPager2?)!!
                ) { tab, position ->
                    tab.text = getString(if (position == 0) R.string.user_info else R.string.user_timeline)
                }.also { it.attach() }
                (findCachedView(R.id.giftFab) as Button?)!!.visibility = View.VISIBLE
                (findCachedView(R.id.giftFab) as Button?)?.onClick {
                    // Each gift chosen in the panel is passed into the combo flow through
                    // onSendNewGift.
                    GiftPanel.show(navigationHost, rich) { spec, count ->
                        launch { onSendNewGift(spec, count) }
                    }
                }
            }
        }
        (findCachedView(R.id.infoAndTimelineTabLayout) as TabLayout?)!!.setOnTouchListener { v, _ ->
            v.performClick()
            // Calls performClick and returns false, so the TabLayout still handles the touch as
            // usual.
            false
        }
        // Rebuilds the header pager, then passes the list and the pager's current index to the
        // album view model.
        viewModel.photos.observe(viewLifecycleOwner) { list ->
            bindPhotos(list)
            albumViewModel.setPhotos(
                list,
                (findCachedView(R.id.headerPhotoViewPager) as ViewPagerFixed?)!!.currentItem
            )
        }
        // The next button is shown only for a positive id. Its click handler is reassigned on each
        // emission.
        viewModel.nextUserId.observe(viewLifecycleOwner) { nextUserId: Long ->
            (findCachedView(R.id.next) as Button?)?.isVisible = nextUserId > 0L
            (findCachedView(R.id.next) as Button?)?.onClick { viewModel.loadNext() }
        }
        // VIP status is read once per view. A change during the view's lifetime does not switch
        // bars until the view is recreated.
        val isVip = AccountState.isVip()
        (findCachedView(R.id.infoLikeBtnConstraints) as FrameLayout?)!!.visibility =
            if (isVip) View.VISIBLE else View.GONE
        if (isVip) {
            // Exactly one of the two like buttons is visible. Both call likeClick.
            viewModel.isLiked.observe(viewLifecycleOwner) { liked ->
                (findCachedView(R.id.likeBtn) as MaterialButton?)?.isVisible = !liked
                (findCachedView(R.id.alreadyLikeBtn) as MaterialButton?)?.isVisible = liked
            }
            (findCachedView(R.id.likeBtn) as MaterialButton?)?.onClick { likeClick() }
            (findCachedView(R.id.alreadyLikeBtn) as MaterialButton?)?.onClick { likeClick() }
        }
        // Inflates one of two ViewStubs. A ViewStub can be inflated once, and the buttons inside
        // it are found by ViewIds directly rather than through the cache.
        if (AccountState.isVip()) {
            this.view!!.findViewById<ViewStub>(R.id.bottomVipBar).inflate()
            this.view?.findViewById<Button>(ViewIds.voiceCall)?.onClick {
                onCallClick(userInfo.userId, true, false)
            }
            this.view?.findViewById<Button>(ViewIds.videoCall)?.onClick {
                onCallClick(userInfo.userId, true, true)
            }
            val helloView = this.view?.findViewById<View>(ViewIds.bottomSayhiBtn)
            helloView?.onClick { helloClick(userInfo.userId) }
            val chatView = this.view?.findViewById<View>(ViewIds.bottomChatBtn)
            chatView?.onClick { chatClick(userInfo.userId) }
            val wxView = this.view?.findViewById<View>(ViewIds.bottomExchangeBtn)
            // The exchange button is hidden in audit mode or when the WeChat-hidden flag is set.
            // It stays clickable in code either way.
            wxView?.isGone = UserSession.isAuditMode() || UserSession.isWechatHidden()
            wxView?.onClick { wxExchangeClick(userInfo.userId) }
            // Before a greeting the hello button shows, and after one the chat button replaces it.
            viewModel.hasGreeted.observe(viewLifecycleOwner) { greeted ->
                chatView?.isVisible = greeted
                helloView?.isVisible = !greeted
            }
        } else {
            // The normal bar has a single call button with typeSelected false, so the user first
            // picks voice or video.
            this.view!!.findViewById<ViewStub>(R.id.bottomBar).inflate()
            this.view?.findViewById<View>(ViewIds.bottomCallBtn)?.onClick {
                onCallClick(userInfo.userId, false, false)
            }
            val helloButton = this.view?.findViewById<Button>(ViewIds.bottomHelloBtn)
            helloButton?.onClick { helloClick(userInfo.userId) }
            val chatButton = this.view?.findViewById<Button>(ViewIds.bottomChat)
            chatButton?.onClick { chatClick(userInfo.userId) }
            val wxView = this.view?.findViewById<View>(ViewIds.bottomExchangeBtn)
            wxView?.isGone = UserSession.isAuditMode() || UserSession.isWechatHidden()
            wxView?.onClick { wxExchangeClick(userInfo.userId) }
            this.view?.findViewById<View>(ViewIds.bottomLikeBtn)?.onClick { likeClick() }
            // The like button's selected state mirrors the liked flag rather than showing a second
            // button.
            viewModel.isLiked.observe(viewLifecycleOwner) { liked ->
                this@UserPage.view?.findViewById<View>(ViewIds.bottomLikeBtn)?.isSelected = liked
            }
            viewModel.hasGreeted.observe(viewLifecycleOwner) { greeted ->
                chatButton?.isVisible = greeted
                helloButton?.isVisible = !greeted
            }
        }
        // The hint appears only when free calls remain, audit mode is off and free calls are
        // enabled. launchWhenStarted waits until the page is started, and tapping the hint hides
        // it and clicks the visible call button.
        if (AccountState.freeCallCount() > 0 && !UserSession.isAuditMode() && AccountState.isFreeCallEnabled()) {
            collectJob = lifecycleScope.launchWhenStarted {
                val hint = findCachedView(R.id.freeCallView) ?: return@launchWhenStarted
                hint.isVisible = true
                hint.setOnClickListener {
                    hideFreeCallView()
                    callButton()?.performClick()
                }
            }
        }
        Sa2.adsItem.observe(viewLifecycleOwner) { item: AdsItem? ->
            if (item != null) {
                if (!item.imageUrl.isNullOrBlank()) {
                    // After its first inflate a ViewStub removes itself from the hierarchy, so
                    // this lookup returns null on later emissions and the inflate is skipped.
                    this@UserPage.view!!.findViewById<ViewStub>(R.id.adFabViewStub)?.inflate()
                    val adView = (findCachedView(R.id.commonAdFabImage) as DraggableImageView?)
                    if (adView != null) {
                        Glide.with(adView).load(item.imageUrl).into(adView)
                        // Stops the previous animation before starting a new one, so two
                        // animations never run on the same view.
                        heartAnimation?.stop()
                        heartAnimation = null
                        heartAnimation = Sa2.startAdAnimation(adView)
                        adView.onClick { Sa2.onAdClick(navigationHost, item) }
                    }
                }
            }
        }
        // Shown only to non-anchor accounts outside audit mode. This job is not stored in
        // collectJob, so onStop does not cancel it.
        if (!AccountState.isAnchor() && !UserSession.isAuditMode()) {
            lifecycleScope.launchWhenStarted {
                val hint = findCachedView(R.id.watchMeSoLongView) ?: return@launchWhenStarted
                hint.isVisible = true
                hint.setOnClickListener { hideWatchMeSoLongView() }
            }
        }
    }

    private fun bindUserInfo(rich: UserInfoRich) {
        (findCachedView(R.id.nickname) as TextView?)!!.text = rich.displayName
        (findCachedView(R.id.idTv) as TextView?)!!.text = rich.userId.toString()
        // The status row appears only when the current account is an anchor. Busy is checked
        // before online, so a user who is both busy and online shows as busy.
        val showStatus = AccountState.isAnchor()
        val online = rich.isOnline
        val busy = rich.isBusy
        (findCachedView(R.id.statusContainer) as LinearLayout?)!!.visibility =
            if (showStatus) View.VISIBLE else View.GONE
        if (showStatus) {
            if (busy) {
                (findCachedView(R.id.userStatusIcon) as ImageView?)!!.setImageResource(2131231397)
                (findCachedView(R.id.userStatusText) as TextView?)!!.text = getString(2131886751)
                (findCachedView(R.id.userStatusText) as TextView?)!!.setTextColor(Color.parseColor("#FFE120"))
            } else if (online) {
                (findCachedView(R.id.userStatusIcon) as ImageView?)!!.setImageResource(2131231567)
                (findCachedView(R.id.userStatusText) as TextView?)!!.text = getString(2131886752)
                (findCachedView(R.id.userStatusText) as TextView?)!!.setTextColor(Color.parseColor("#1AD36E"))
            } else {
                (findCachedView(R.id.userStatusIcon) as ImageView?)!!.setImageResource(2131231566)
                (findCachedView(R.id.userStatusText) as TextView?)!!.text = getString(2131886744)
                (findCachedView(R.id.userStatusText) as TextView?)!!.setTextColor(Color.parseColor("#4D3F4557"))
            }
        }
        (findCachedView(R.id.sexAndAgeContainer) as SexAndAgeTagView?)!!.bind(rich.sex, rich.age)
        (findCachedView(R.id.authIconImage) as ImageView?)!!.visibility =
            if (rich.isRealAuth) View.VISIBLE else View.GONE
        (findCachedView(R.id.nameAuthIconImage) as ImageView?)!!.visibility =
            if (rich.isNameAuth) View.VISIBLE else View.GONE
        (findCachedView(R.id.namePhoneIconImage) as ImageView?)!!.visibility =
            if (rich.isPhoneAuth) View.VISIBLE else View.GONE
        (findCachedView(R.id.vipIconImageView) as ImageView?)!!.visibility =
            if (rich.isVip) View.VISIBLE else View.GONE
        // The coin icon shows only when an anchor views a paying user whose coins are verified.
        // Every other case hides it.
        if (AccountState.isAnchor() && rich.isPayingUser) {
            (findCachedView(R.id.coinIconImageView) as ImageView?)!!.visibility =
                if (rich.coinVerified) View.VISIBLE else View.GONE
        } else {
            (findCachedView(R.id.coinIconImageView) as ImageView?)!!.visibility = View.GONE
        }
        // Null parts become empty strings, so when both are null the text is " ". Its trimmed
        // length is 0, so both the text and its container are hidden.
        val locationText = "${rich.location ?: ""} ${rich.region ?: ""}"
        (findCachedView(R.id.locationAndRegionTextView) as TextView?)!!.apply {
            text = locationText
            visibility = if (TextUtils.getTrimmedLength(locationText) > 0) View.VISIBLE else View.GONE
        }
        (findCachedView(R.id.locationAndRegionContainer) as LinearLayout?)!!.visibility =
            if (TextUtils.getTrimmedLength(locationText) > 0) View.VISIBLE else View.GONE
        // The duration text is set even when the voice row is hidden. Clicking plays the URL and
        // returns when it is null.
        val voiceUrl = rich.voiceUrl
        val voiceDuration = rich.voiceDuration
        (findCachedView(R.id.introduceVoiceLengthTextView) as TextView?)!!.text = voiceDuration.toString()
        (findCachedView(R.id.voiceIntroduceView) as LinearLayout?)!!.visibility =
            if (!voiceUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        (findCachedView(R.id.voiceIntroduceView) as LinearLayout?)?.onClick {
            VoicePlayer.instance.play(voiceUrl ?: return@onClick)
        }
    }

    private fun bindPhotos(list: List<PhotoInfo>?) {
        val photos = list?.toMutableList() ?: mutableListOf()
        // With no photos, one entry holding the avatar is used instead. The avatar is null if
        // userInfo has not been emitted yet.
        if (photos.isEmpty()) {
            // 没有相册时用头像占位
            photos.add(PhotoInfo(null, viewModel.userInfo.value?.avatar, null, null, 0))
        }
        // Returns before building the album controller when the pager is not in the hierarchy.
        val pager = (findCachedView(R.id.headerPhotoViewPager) as ViewPagerFixed?) ?: return
        // Sends each selected page index to the album view model so the strip follows the pager.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                albumViewModel.select(position)
            }
        })
        // Each page is a new ImageView that is also the page's key, so isViewFromObject compares
        // by identity and destroyItem removes that same view.
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = photos.size

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                Glide.with(image).load(photos[position].url).into(image)
                image.setOnClickListener { openGallery(photos, position) }
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        // A new controller is built on each photo emission. Taps on the strip open the gallery at
        // the tapped index.
        albumController = UserAlbumController().apply {
            setOnImageClick { index -> openGallery(photos, index) }
        }
        albumViewModel.albumPhotos.observe(viewLifecycleOwner) { albumController.setData(it) }
        (findCachedView(R.id.albumEpoxyView) as EpoxyRecyclerView?)!!.setController(albumController)
    }

    /**
     * Null URLs become empty strings so both lists stay the same length as photos, and index still
     * points at the right entry.
     */
    private fun openGallery(photos: List<PhotoInfo>, index: Int) {
        val urls = arrayListOf<String>().apply {
            addAll(photos.map { it.url ?: "" })
        }
        val thumbnails = arrayListOf<String>().apply {
            addAll(photos.map { it.smallUrl ?: "" })
        }
        navigationHost.navigate(
            "gallery",
            mapOf(
                "urls" to urls,
                "thumbnails" to thumbnails,
                "index" to index,
                "userId" to userInfo.userId
            )
        )
    }

    /** 发送聊天 */
    suspend fun chatClick(userId: Long) {
        // Wrapped in tryNavTo with the activity and a numeric code, and the chat check runs inside
        // that block.
        tryNavTo(activity, 33) {
            checkChat(navigationHost, userId)
        }
    }

    /** 打招呼 */
    suspend fun helloClick(userId: Long) {
        // Location is requested without forcing. The greeting is sent only once a location
        // arrives, and a successful greeting sets backResult for the caller.
        tryNavTo(activity, 40) {
            val context = context ?: return@tryNavTo
            LocationHelper.request(
                context,
                getString(R.string.permission_location_match),
                force = false
            ) { location: Location ->
                launch {
                    if (viewModel.sayHello(userId, location)) backResult = "action_sayhi"
                }
            }
        }
    }

    /** 喜欢 */
    suspend fun likeClick() {
        tryNavTo(activity, 41) {
            // The toast depends on the liked state that like() returns. A failed result shows
            // nothing.
            viewModel.like().onSuccess { liked: Boolean ->
                if (liked) {
                    context.showToastInfo(2131886745)
                } else {
                    context.showToastInfo(2131886249)
                }
            }
        }
    }

    /**
     * 通话点击
     * @param typeSelected 是否已选定通话类型，false 则先弹出选择
     * @param videoCall 是否是视频，false 则是语音
     */
    suspend fun onCallClick(userId: Long, typeSelected: Boolean, videoCall: Boolean) {
        // With typeSelected false, a selection screen decides the call type. A null result,
        // meaning nothing was chosen, ends the method before any request.
        val isVideo = if (typeSelected) {
            videoCall
        } else {
            navigationHost.navigateForResult("callTypeSelect") as Boolean? ?: return
        }
        tryNavTo(activity, if (isVideo) 19 else 18) {
            // Fetches the chat for the user. On success it reports the call type, needs both a
            // chat and a context, refreshes the user, calls navigatorOf and then starts the call.
            // A failure shows the error as a toast.
            val result = ChatRepository.getChat(ChatReq(userId, true)).onSuccess { resp: ChatResp ->
                if (isVideo) {
                    //「视频通话」按钮埋点
                    Sa2.videoCall()
                } else {
                    //「语音通话」按钮埋点
                    Sa2.voiceCall()
                }
                val extUser = resp.chat ?: return@onSuccess
                val context = context ?: return@onSuccess
                viewModel.refresh()
                navigatorOf()
                CallLauncher.start(context, extUser, isVideo)
            }
            if (result is Result.Failure<*>) {
                result.error.showToast()
            }
        }
    }

    /** 更多菜单点击 */
    suspend fun onPopWindowClick(index: Int) {
        // An empty nickname is used when the user has not been loaded yet.
        val nickname = viewModel.userInfo.value?.nickname ?: ""
        // Codes as UserMenuPopup's MenuItemClickListener sends them: 5/6 follow add/cancel, 7/8 pin
        // top/cancel. Any other index does nothing.
        when (index) {
            // Report opens only inside tryNavTo. Indices 2 and 3 differ only in the boolean passed
            // to confirmUserAction, and both refresh afterwards.
            1 -> tryNavTo(activity, 38) {
                ReportPage.open(navigationHost, nickname, userInfo.userId)
            }
            2 -> {
                confirmUserAction(navigationHost, false, userInfo.userId, nickname)
                viewModel.refresh()
            }
            3 -> {
                confirmUserAction(navigationHost, true, userInfo.userId, nickname)
                viewModel.refresh()
            }
            // Opens the remark editor with the current remark, or an empty one. A non-null
            // returned remark shows a toast and refreshes the user.
            4 -> navigationHost.navigateWithCallback(
                "modifyUserRemark",
                mapOf(
                    "set_to_user_id" to userInfo.userId,
                    "current_user_remark" to (userInfo.comment ?: "")
                )
            ) { remark: String? ->
                if (remark != null) {
                    context.showToastInfo(2131886630)
                    viewModel.refresh()
                }
            }
            // Indices 5 and 6 both call the same toggleFollow, and the index only chooses which
            // success toast is shown. Indices 7 and 8 work the same way for togglePinTopStatus.
            5 -> if (viewModel.toggleFollow() is Result.Success) {
                context.showToastInfo(2131886141)
            }
            6 -> if (viewModel.toggleFollow() is Result.Success) {
                context.showToastInfo(2131886248)
            }
            7 -> if (viewModel.togglePinTopStatus() is Result.Success) {
                context.showToastInfo(2131886817)
            }
            8 -> if (viewModel.togglePinTopStatus() is Result.Success) {
                context.showToastInfo(2131886251)
            }
        }
    }

    /**
     * Marks the gift as new from the panel, and the controller continues the combo from there.
     */
    suspend fun onSendNewGift(spec: GiftSpec, count: Int) {
        callHelper?.onNewGiftCome(spec, count, true)
    }

    /** 弹出更多菜单 */
    suspend fun showMorePopup() {
        // Returns if the page is detached. The blacklist and follow flags default to false when
        // their LiveData has no value yet.
        val context = context ?: return
        val popup = MorePopup()
        val inBlackList = viewModel.isInBlackList.value ?: false
        val isAnchor = AccountState.isAnchor()
        val isFollow = viewModel.isFollow.value ?: false
        // Clicks are handled in a coroutine through onPopWindowClick, and dismissal clears
        // moreMenuPopup. PinTopVisibilityUpdater receives this page.
        val window = popup.create(
            context,
            inBlackList,
            isAnchor,
            isFollow,
            PinTopVisibilityUpdater(this),
            { index -> launch { onPopWindowClick(index) } },
            { moreMenuPopup = null }
        )
        moreMenuPopup = window
        // create may return null, and then nothing is shown. The popup is anchored under the more
        // icon, shifted 8 dp left and 4 dp down.
        window?.showAsDropDown(
            (findCachedView(R.id.navMoreImage) as ImageView?),
            -dp2px(8f),
            dp2px(4f),
            Gravity.BOTTOM
        )
    }

    /** 微信请求按钮点击事件 */
    suspend fun wxExchangeClick(userId: Long) {
        //「微信交换」按钮埋点
        launch {
            // The tracking call runs in its own coroutine, so it does not delay the chat request
            // below.
            Tracker.track("wx_exchange_click") {
                put("scene", "user_detail")
                put("type", "button")
                put("with_user_id", userId)
            }
        }
        tryNavTo(activity, 25) {
            // Failure shows the error. Success opens the exchange dialog only when the response
            // has a chat.
            val result = ChatRepository.getChat(ChatReq(userId, true))
            if (result is Result.Failure<*>) {
                result.error.showToast()
            }
            result.onSuccess { resp: ChatResp ->
                val extUser = resp.chat
                if (extUser != null) {
                    WeChatExchangeDialog.requestWeChatExchange(navigationHost, extUser)
                }
            }
        }
    }

    /**
     * Gives code outside the page access to the page's private view model.
     */
    companion object {
        @JvmStatic
        fun viewModelOf(page: UserPage) = page.viewModel
    }
}
