/*
 * Fragment page with a TabLayout-linked ViewPager2 under a collapsing AppBarLayout, plus a header
 * row, floating buttons, an ad image, an announcement card and a broadcast strip. onViewCreated
 * wires all of these once, according to login and config flags. Visibility is tracked by isShown
 * (onShow/onHide) and isPageResumed (onResume/onPause). Animations and broadcast loading start
 * only when both are true, from whichever callback sets the second, and stop when either clears.
 * bindHeaderItems rebuilds the header row on each emission of the combined header and matching
 * LiveData, and onDestroyView stops and detaches everything before clearing the view cache.
 */
package app.match

import app.debug.DebugFlags
import app.navigation.base.BaseFragment2
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.util.forEach
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util.AppUtils.checkPermissions
import app.util.dp
import app.util.AppUtils
import android.graphics.Color
import app.util.AppUtils.getGlideRequestManager
import com.garrerix.android.R
import app.common.TTLayoutConfig as CommonAdsViewModel
import app.common.SvgaHelper as SvgaLoader
import app.common.TitledFragmentStateAdapter as TitledPagerAdapter
import app.home.BroadcastListener
import app.user.detail.ExpandState as AppBarState
import com.garrerix.android.features.home.MainActivity
import app.match.bgmatch.BgMatchHolder as MatchingState
import app.login.LoginManager
import app.widget.coroutine.broadcast.BroadcastAdapter
import com.garrerix.android.widget.FloatFabView
import com.garrerix.android.widget.MovePerceptionConstraintView
import com.garrerix.android.widget.broadcast.BroadcastListView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.opensource.svgaplayer.SVGAImageView
import java.util.HashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.party.model.UserSession as AppConfigViewModel
import app.message.util.combineLiveData
import app.navigation.NavigationHost as Navigator
import com.garrerix.android.features.match.HeaderItemModel
import app.navigation.page.Navigable.VisibilityAware as PageVisibilityListener
import app.message.util.applyWindowInsets as applyInsets
import app.session.chat.ChatStorage as UserStore
import pb.Default
import pb.Group
import app.match.ChatTabsAdapter as OnlineRecommendPagerAdapter
import app.match.MatchTabsAdapter as RecommendFollowPagerAdapter
import app.match.HideOnAnimationEnd as HideViewCallback
import app.match.HeaderItemsObserver as CallFabObserver
import app.match.FeMaleFabClickListener as EarnClickListener
import app.match.ThrottledClickListener as TaskFabClickListener
import app.match.DebouncedClickListener as HeaderItemClickListener
import app.match.CenteredLayoutChangeListener as FloatViewLayoutListener
import app.match.BroadcastTextUpdater as BroadcastNoticeBlock
import app.match.BroadcastStartAction as BroadcastNoDataBlock
import app.match.SearchQueryHandler as BroadcastClickBlock

class MatchPage : BaseFragment2(), PageVisibilityListener, BroadcastListener {
    var pagerAdapter: TitledPagerAdapter? = null
    var callFabEnabled: Boolean = false
    var femaleUserEnabled: Boolean = false
    /**
     * Fade animation of femaleUserContainer, kept so that a new fade can stop the one still
     * running.
     */
    var femaleUserAnim: YoYo.YoYoString? = null
    var broadcastAdapter: BroadcastAdapter? = null
    var tabMediator: TabLayoutMediator? = null
    /**
     * Written by AdsObserver, which stops the previous animation before storing a new one; it is
     * also stopped in onDestroyView.
     */
    var adFabAnim: YoYo.YoYoString? = null
    var missionAnim: YoYo.YoYoString? = null
    /**
     * Set by onShow and onHide; animations run only while this flag and isPageResumed are both
     * true.
     */
    var isShown = false
    var isPageResumed = false
    /**
     * Maps ids to views for findCachedView; it is created lazily and emptied in onDestroyView.
     */
    var viewCache: HashMap<Int, View?>? = null

    override val layoutId: Int get() = 2131558559

    /**
     * Returns the cached view for id and searches the root only on a miss. Without a root view it
     * returns null and caches nothing. A search that finds nothing stores null, which the next
     * call treats as a miss and searches again.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    // Lets the click listeners of this page reach the navigator.
    fun navigator(): Navigator = navigationHost

    /**
     * Last app bar state seen by appBarListener. onResume uses it to restore the bar, and
     * moveEventListener hides the floating buttons only while it is COLLAPSED.
     */
    var headerState: AppBarState = AppBarState.EXPEND
    /**
     * SVGA views restarted in onShow and onResume and stopped in onDestroyView, keyed by view id
     * for the broadcast entry and by hash code for header entries.
     */
    @JvmField var svgaViews = SparseArray<SVGAImageView>()
    /**
     * Maps the offset to a state: 0 is EXPEND, an absolute offset at or past totalScrollRange is
     * COLLAPSED, and anything between is INTERMEDIATE. With a range of 300, an offset of -120
     * gives INTERMEDIATE and -300 gives COLLAPSED.
     */
    val appBarListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (verticalOffset == 0) {
            if (headerState != AppBarState.EXPEND) {
                headerState = AppBarState.EXPEND
            }
        } else {
            val verticalOffsetAbs = Math.abs(verticalOffset)
            if (verticalOffsetAbs >= appBarLayout.totalScrollRange) {
                if (headerState != AppBarState.COLLAPSED) {
                    headerState = AppBarState.COLLAPSED
                }
            } else {
                if (headerState != AppBarState.INTERMEDIATE) {
                    headerState = AppBarState.INTERMEDIATE
                }
            }
        }
    }

    /**
     * Endless bounce animations of the popover views, kept so that stopFloatAnimations can stop
     * every one.
     */
    val floatAnims = mutableListOf<YoYo.YoYoString>()

    /**
     * Starts a Bounce that repeats without end (repeat -1) on each child of floatViewContainer,
     * which bindHeaderItems fills with popovers.
     */
    private fun startFloatAnimations() {
        val container = findViewCached(R.id.floatViewContainer) as FrameLayout? ?: return
        container.children.forEach { v ->
            val animation = YoYo.with(Techniques.Bounce)
                .duration(1500)
                .repeat(-1)
                .playOn(v)
            floatAnims.add(animation)
        }
    }

    private fun stopFloatAnimations() {
        floatAnims.forEach { it.stop() }
        floatAnims.clear()
    }

    override fun onShow() {
        val tag = friendlyName()
        if (DebugFlags.enabled) Log.d(tag, "onShow ->")
        isShown = true
        // Work starts here only if the page has already resumed; otherwise onResume starts the
        // same work once it resumes.
        if (isPageResumed) {
            startMissionAnim()
            startBroadcast()
            // Waits a second, then rechecks both flags, because the page may have been hidden or
            // paused in the meantime. Stopping first keeps repeated starts from stacking a second
            // bounce on each view.
            launch {
                delay(1000L)
                if (isShown && isPageResumed) {
                    stopFloatAnimations()
                    startFloatAnimations()
                }
            }
            svgaViews.forEach { _, svga ->
                SvgaLoader.startAnimation(svga)
            }
        }
    }

    override fun onHide() {
        val tag = friendlyName()
        if (DebugFlags.enabled) Log.d(tag, "onHide ->")
        isShown = false
        missionAnim?.stop()
        (findViewCached(R.id.broadcastView) as BroadcastListView?)?.stop()
        stopFloatAnimations()
    }

    override fun onResume() {
        super.onResume()
        val tag = friendlyName()
        if (DebugFlags.enabled) Log.d(tag, "onResume ->")
        (activity as MainActivity).addCallback(this)
        isPageResumed = true
        // Counterpart of onShow: the same work starts here only if the page is already shown.
        if (isShown) {
            startMissionAnim()
            startBroadcast()
            // Reapplies the remembered header state without animation: a collapsed bar stays
            // collapsed, and expanded or intermediate both reopen fully.
            val appBarLayout = findViewCached(R.id.appBarLayout) as AppBarLayout?
            if (headerState != AppBarState.COLLAPSED) {
                appBarLayout?.setExpanded(true, false)
            } else {
                appBarLayout?.setExpanded(false, false)
            }
            launch {
                delay(1000L)
                if (isShown && isPageResumed) {
                    stopFloatAnimations()
                    startFloatAnimations()
                }
            }
            svgaViews.forEach { _, svga ->
                SvgaLoader.startAnimation(svga)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag makes pending delayed starts and queued broadcast loads skip their
        // work, since they recheck it when they run.
        isPageResumed = false
        missionAnim?.stop()
        (findViewCached(R.id.broadcastView) as BroadcastListView?)?.stop()
        stopFloatAnimations()
    }

    /**
     * Views are looked up through the cache, so every listener, animation, mediator and adapter is
     * released before super.onDestroyView, and the cache is cleared only afterwards.
     */
    override fun onDestroyView() {
        (activity as MainActivity).removeCallback(this)
        (findViewCached(R.id.broadcastView) as BroadcastListView?)?.stop()
        (findViewCached(R.id.appBarLayout) as AppBarLayout?)?.removeOnOffsetChangedListener(appBarListener)
        stopFloatAnimations()
        svgaViews.forEach { _, svga ->
            svga.stopAnimation()
        }
        // Cleared so that a recreated view does not restart SVGA views of the destroyed one.
        svgaViews.clear()
        missionAnim?.stop()
        missionAnim = null
        femaleUserAnim?.stop()
        femaleUserAnim = null
        // Detached so the mediator no longer links the old TabLayout and ViewPager2.
        tabMediator?.detach()
        tabMediator = null
        adFabAnim?.stop()
        adFabAnim = null
        (findViewCached(R.id.scrollContent) as MovePerceptionConstraintView?)?.moveEventListener = null
        (findViewCached(R.id.matchContent) as ViewPager2?)?.adapter = null
        pagerAdapter = null
        super.onDestroyView()
        // Cleared after super so that no later lookup returns a view from the destroyed hierarchy.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rootView = findViewCached(R.id.rootView) as FrameLayout
        rootView.applyInsets(InsetsPaddingFunction)
        // The lists mark the row whose voice intro plays by the id in the activity's UnreadCountViewModel.
        val playingUserId = androidx.lifecycle.ViewModelProvider(requireActivity()).get(app.home.UnreadCountViewModel::class.java).unreadCount
        // postValue delivers to observers on the main thread, so the player may report from any
        // thread.
        VoicePlayer.positionListener = { playingUserId.postValue(it) }

        // Only the first announcement item is shown; with no item or no announcement list, the
        // card is hidden.
        val announcement = AppConfigViewModel.announcements?.items?.firstOrNull()
        if (announcement != null) {
            (findViewCached(R.id.announcement) as MaterialCardView).apply {
                visibility = View.VISIBLE
                setOnClickListener(AnnouncementClickListener(this, true, this, 500L, this@MatchPage, announcement))
            }
        } else {
            (findViewCached(R.id.announcement) as MaterialCardView).visibility = View.GONE
        }

        // Bound to viewLifecycleOwner, so AdsObserver stops receiving once the view is destroyed,
        // and a recreated view registers a fresh observer.
        CommonAdsViewModel.commonAd.observe(viewLifecycleOwner, AdsObserver(this))
        val appBarLayout = findViewCached(R.id.appBarLayout) as AppBarLayout
        appBarLayout.addOnOffsetChangedListener(appBarListener)

        // Female users, or any user when social features are closed, get the first adapter and
        // titles; everyone else gets the second. The titles list also labels the tabs through the
        // mediator below.
        pagerAdapter = if (LoginManager.isFemale || AppConfigViewModel.socialClosed) {
            OnlineRecommendPagerAdapter(this, listOf("在线", "推荐"))
        } else {
            RecommendFollowPagerAdapter(this, listOf("推荐", "关注"))
        }
        (findViewCached(R.id.matchContent) as ViewPager2).adapter = pagerAdapter

        // Any earlier mediator is detached first, so two mediators never drive the same TabLayout.
        // A position beyond the title list gets an empty tab label.
        tabMediator?.detach()
        tabMediator = null
        tabMediator = TabLayoutMediator(
            (findViewCached(R.id.matchTabs) as TabLayout),
            (findViewCached(R.id.matchContent) as ViewPager2)
        ) { tab, position ->
            pagerAdapter?.let { adapter ->
                tab.text = adapter.titles.getOrNull(position) ?: ""
            }
        }.apply { attach() }

        (findViewCached(R.id.scrollContent) as MovePerceptionConstraintView).moveEventListener = { showScroll: Boolean ->
            if (showScroll) {
                // Floating buttons hide only while the app bar is fully collapsed; in other
                // states, scrolling leaves them as they are.
                if (headerState == AppBarState.COLLAPSED) {
                    if (callFabEnabled) {
                        (findViewCached(R.id.callFabView) as FloatFabView?)?.slideOutFab()
                    }
                    // femaleUserEnabled and callFabEnabled are set in exclusive branches below, so
                    // at most one of the two blocks acts.
                    if (femaleUserEnabled) {
                        findViewCached(R.id.femaleUserContainer)?.let { container ->
                            if (container.visibility != View.GONE) {
                                femaleUserAnim?.stop()
                                // Fades out to the right once over 200 ms, and the end callback
                                // receives the container. The GONE check keeps an already hidden
                                // container from fading again.
                                femaleUserAnim = YoYo.with(Techniques.FadeOutRight)
                                    .duration(200)
                                    .repeat(0)
                                    .onEnd(HideViewCallback(container))
                                    .playOn(container)
                            }
                        }
                    }
                }
            } else {
                if (callFabEnabled) {
                    (findViewCached(R.id.callFabView) as FloatFabView?)?.slideInFab()
                }
                if (femaleUserEnabled) {
                    findViewCached(R.id.femaleUserContainer)?.let { container ->
                        if (container.visibility != View.VISIBLE || femaleUserAnim?.isRunning == true) {
                            // Runs when the container is hidden or while a fade is still running,
                            // so an interrupted fade-out is stopped and reversed. The container is
                            // made visible first so that the fade-in has something to show.
                            femaleUserAnim?.stop()
                            container.visibility = View.VISIBLE
                            femaleUserAnim = YoYo.with(Techniques.FadeInRight)
                                .duration(200)
                                .repeat(0)
                                .playOn(container)
                        }
                    }
                }
            }
        }

        // Each emitted pair rebuilds the header row, and a missing matching flag counts as not
        // matching.
        CommonAdsViewModel.headerItems.combineLiveData(MatchingState.matchingLive, ZipPairFunction)
            .observe(viewLifecycleOwner, Observer { headerPair ->
                val items = headerPair.first
                val isMatching = headerPair.second ?: false
                bindHeaderItems(items, isMatching)
            })

        (findViewCached(R.id.missionEntry) as ImageView?)?.let { entry ->
            entry.setOnClickListener(TaskClickListener(entry, true, entry, 500L, this@MatchPage))
        }

        // The broadcast strip exists only when social features are open and the user is not
        // restricted. Otherwise broadcastAdapter stays null, and startBroadcast and onLedBroadcast
        // never load items.
        if (!AppConfigViewModel.socialClosed && !LoginManager.isRestricted) {
            // this.view is present during onViewCreated, and the stub is inflated once per created
            // view.
            val broadcastStub = this.view!!.findViewById<ViewStub>(R.id.broadcastViewStub)
            val broadcastViewInflated = broadcastStub.inflate()

            val svgaView = broadcastViewInflated.findViewById<SVGAImageView>(R.id.broadcastSvga)
            SvgaLoader.loadAsset(svgaView, "flower_dance.svga")
            // Keyed by its view id so that bindHeaderItems can find and keep it when it resets
            // svgaViews.
            svgaViews.put(svgaView.id, svgaView)

            broadcastAdapter = BroadcastAdapter().apply {
                itemMapper = EmptyStateProvider.INSTANCE
                onItemClick = BroadcastClickBlock(this@MatchPage)
                onUserClick = KeyWordsSelectHandler(this@MatchPage)
            }
            (findViewCached(R.id.broadcastView) as BroadcastListView?)?.apply {
                adapter = broadcastAdapter
                // Each call builds a fresh updater or action around the list view.
                noticeBlock = { BroadcastNoticeBlock(this).invoke(it) }
                onNoDataBlock = { BroadcastNoDataBlock(this).invoke() }
            }
        }

        // Female users get the call button, gated by callFabEnabled, and never the female-user
        // container. Others get that container, gated by femaleUserEnabled, with the earn and
        // mission buttons wired, and never the call button. With social features closed, neither
        // flag is set and the element is hidden.
        if (LoginManager.isFemale) {
            (findCachedView(R.id.callFabView) as FloatFabView).visibility = if (AppConfigViewModel.socialClosed) View.GONE else View.VISIBLE
            if (!AppConfigViewModel.socialClosed) {
                callFabEnabled = true
                // CallFabObserver receives every header item list, alongside the combined observer
                // above.
                CommonAdsViewModel.headerItems.observe(viewLifecycleOwner, CallFabObserver(this))
            }
            (findViewCached(R.id.femaleUserContainer))!!.visibility = View.GONE
        } else {
            (findCachedView(R.id.femaleUserContainer))!!.visibility = if (AppConfigViewModel.socialClosed) View.GONE else View.VISIBLE
            if (!AppConfigViewModel.socialClosed) {
                femaleUserEnabled = true
                (findViewCached(R.id.earnMoneyFabView) as ImageView?)?.let { fab ->
                    fab.setOnClickListener(EarnClickListener(fab, true, fab, 500L, this@MatchPage))
                }
                (findViewCached(R.id.missionFab) as ImageView?)?.let { fab ->
                    fab.setOnClickListener(TaskFabClickListener(fab, true, fab, 500L, this@MatchPage))
                }
            }
            (findViewCached(R.id.callFabView) as FloatFabView?)?.isVisible = false
        }
    }

    /**
     * Load-more requests pass through the location check first.
     */
    fun dispatchLoadMore(callback: () -> Unit) = checkLocationPermission(callback)

    /**
     * Runs callback at once when both location permissions are held. Otherwise it may first route
     * to the location request page, with the callback then running through LocationAlertCallback.
     */
    fun checkLocationPermission(callback: () -> Unit) {
        val requiredPermissions = listOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
        if (AppUtils.checkPermissions(requireContext(), requiredPermissions)) {
            callback()
            return
        }
        val userId = LoginManager.uid
        // The alert is shown at most once a day per user.
        val shouldShowAlert = if (userId != null) {
            val lastShowTime = UserStore.of(userId).getLong("refresh_location_alert_show_time", 0L)
            // 24 * 60 * 60 * 1000 is 86,400,000 ms. If the alert was last shown at T, a check at T
            // + 23 h gives 82,800,000 - 86,400,000 < 0, so no alert appears and the callback runs;
            // at T + 25 h the alert is shown. A stored 0 or below means never shown, and no
            // logged-in user means no alert.
            lastShowTime <= 0 || System.currentTimeMillis() - lastShowTime - (24 * 60 * 60 * 1000) >= 0
        } else false
        if (shouldShowAlert && !AppConfigViewModel.socialClosed) {
            // The show time is stored by LocationAlertCallback, so it is recorded only when that
            // callback runs, not when the page opens.
            navigationHost.navigateWithCallback("locationRequest", callback = LocationAlertCallback(callback))
        } else {
            callback()
        }
    }

    /**
     * The flags are checked inside the coroutine when it runs, so a load queued just before a
     * pause or hide is skipped.
     */
    private fun startBroadcast() {
        launch {
            if (isPageResumed && isShown && broadcastAdapter != null) {
                (findCachedView(R.id.broadcastView) as BroadcastListView?)?.loadItems()
            }
        }
    }

    /**
     * Each LED broadcast reloads the list, but only while the strip exists and the page is shown
     * and resumed.
     */
    override fun onLedBroadcast(message: Default.LedBroadcastMessage) {
        if (broadcastAdapter != null && isPageResumed && isShown) {
            startBroadcast()
        }
    }

    /**
     * Party broadcasts leave this page unchanged.
     */
    override fun onPartyBroadcast(broadcast: Group.PartyBroadcast) {}

    /**
     * Plays Tada for 2000 ms, repeated without end after a 2000 ms start delay; it is stored so
     * onHide, onPause and onDestroyView can stop it.
     */
    private fun startMissionAnim() {
        (findViewCached(R.id.missionEntry) as ImageView?)?.let { view ->
            missionAnim = YoYo.with(Techniques.Tada)
                .duration(2000)
                .repeat(-1)
                .delay(2000)
                .playOn(view)
        }
    }

    /**
     * Rebuilds the header row and the popover layer from scratch on each call, so views from the
     * previous list never linger; a null or empty list only hides the row.
     */
    private fun bindHeaderItems(items: List<*>?, isMatching: Boolean) {
        if (items.isNullOrEmpty()) {
            (findViewCached(R.id.headerItemsContainer) as LinearLayout?)?.isVisible = false
            return
        }
        (findViewCached(R.id.headerItemsContainer) as LinearLayout?)?.isVisible = true
        val container = findViewCached(R.id.headerItemsContainer) as LinearLayout?
        container?.removeAllViews()
        val floatContainer = findViewCached(R.id.floatViewContainer) as FrameLayout?
        floatContainer?.removeAllViews()
        val matchType = MatchingState.matchType

        // Emptied so that SVGAs of removed header views are no longer restarted in onShow or
        // onResume. The broadcast entry is kept.
        val broadcastSvga = svgaViews.get(R.id.broadcastSvga)
        svgaViews.clear()
        broadcastSvga?.let { svgaViews.put(it.id, it) }

        items.forEach { element ->
            val item = element as HeaderItemModel
            // Inflated against the row to get layout params but not attached; addView attaches it
            // below.
            val headerItemView = LayoutInflater.from(context).inflate(2131558651, (findViewCached(R.id.headerItemsContainer) as LinearLayout?), false)
            val bgIv = headerItemView.findViewById<ImageView>(R.id.headerBgIv)
            val headerSvga = headerItemView.findViewById<SVGAImageView>(R.id.headerSvga)
            val contentIv = headerItemView.findViewById<ImageView>(R.id.headerContentIv)
            val titleTv = headerItemView.findViewById<TextView>(R.id.headerTitleTv)
            val subTitleTv = headerItemView.findViewById<TextView>(R.id.headerSubTitleTv)
            val moreIv = headerItemView.findViewById<View>(R.id.headerMoreIv)
            val recommendIndicatorTv = headerItemView.findViewById<TextView>(R.id.recommendIndicatorTv)

            val frontImageUrl = item.frontImageUrl
            // While matching, an entry whose route contains "voice" with matchType 1, or "video"
            // with matchType 3, shows the indicator instead of its image. For example, matchType 3
            // with a "video" route hides both the SVGA and the image.
            if (item.jumpRouterInfo.contains("voice") && matchType == 1 && isMatching) {
                recommendIndicatorTv.visibility = View.VISIBLE
                headerSvga.visibility = View.GONE
                contentIv.visibility = View.GONE
            } else if (item.jumpRouterInfo.contains("video") && matchType == 3 && isMatching) {
                recommendIndicatorTv.visibility = View.VISIBLE
                headerSvga.visibility = View.GONE
                contentIv.visibility = View.GONE
            } else {
                recommendIndicatorTv.visibility = View.GONE
                // A URL ending in svga plays in the SVGA view; any other URL loads into the image
                // view through Glide, with centre crop and 4 dp rounded corners.
                if (frontImageUrl.endsWith("svga")) {
                    contentIv?.isVisible = false
                    headerSvga?.let { svga ->
                        svga.visibility = View.VISIBLE
                        SvgaLoader.load(svga, frontImageUrl)
                        // Setting clearsAfterDetached to false means the animation is not cleared
                        // when the view detaches.
                        svga.clearsAfterDetached = false
                    }
                    // Keyed by hash code, so header SVGAs never overwrite the broadcast entry
                    // stored under its id; onShow and onResume restart them.
                    headerSvga?.let { svga ->
                        svgaViews.put(svga.hashCode(), svga)
                    }
                } else {
                    headerSvga?.isVisible = false
                    contentIv?.isVisible = true
                    getGlideRequestManager(contentIv).load(item.frontImageUrl).transform(CenterCrop(), RoundedCorners(dp(4f))).into(contentIv)
                }
            }
            getGlideRequestManager(bgIv).load(item.backgroundImageUrl).transform(CenterCrop(), RoundedCorners(dp(4f))).into(bgIv)
            titleTv.text = item.title
            titleTv.setTextColor(item.titleTextColor.getTextColor("#000000"))
            subTitleTv.text = item.subTitle
            subTitleTv.setTextColor(item.subTitleTextColor.getTextColor("#999999"))
            // The two -1 values are MATCH_PARENT for width and height; weight 1 shares the row
            // equally among entries, each with a 4 dp margin.
            headerItemView.layoutParams = LinearLayout.LayoutParams(-1, -1, 1f).apply {
                setMargins(dp(4f), dp(4f), dp(4f), dp(4f))
            }
            moreIv?.setOnClickListener(HeaderItemClickListener(moreIv, true, moreIv, 500L, item, this, matchType, isMatching))
            // An empty serial number leaves the tag unset.
            if (item.serialNumber.isNotEmpty()) {
                moreIv.tag = item.serialNumber
            }
            container?.addView(headerItemView)
            val popoverInfo = item.popover
            // Popovers are built only for female users, and only when the item has an icon or HTML
            // text; without an icon URL, the icon view is hidden.
            if (popoverInfo != null && LoginManager.isFemale) {
                floatContainer?.let { floatParent ->
                    if (popoverInfo.iconUrl.isNotEmpty() || popoverInfo.contentHtml.isNotEmpty()) {
                        val floatLayout = layoutInflater.inflate(2131558802, floatParent, false)
                        val ivIcon = floatLayout.findViewById<ImageView>(R.id.ivIcon)
                        val tvContent = floatLayout.findViewById<TextView>(com.garrerix.android.R.id.content)

                        ivIcon.visibility = if (popoverInfo.iconUrl.isNotEmpty()) View.VISIBLE else View.GONE
                        if (popoverInfo.iconUrl.isNotEmpty()) {
                            getGlideRequestManager(ivIcon).load(popoverInfo.iconUrl).into(ivIcon)
                        }
                        tvContent.text = HtmlCompat.fromHtml(popoverInfo.contentHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        // Measured with UNSPECIFIED specs to get its natural width before it is
                        // placed.
                        floatLayout.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        val measuredWidth = floatLayout.measuredWidth

                        // The popover is not added to floatParent here; the layout listener
                        // receives it, its width and the parent when the header entry lays out.
                        headerItemView.addOnLayoutChangeListener(FloatViewLayoutListener(measuredWidth, floatLayout, floatParent))
                    }
                }
            }
        }
    }

    private fun friendlyName() = AppUtils.getLogTag(this)

    /** The colour written in the header item ("#rrggbb"), or [default] when there is none or it does not parse. */
    private fun String?.getTextColor(default: String) = runCatching { Color.parseColor(this) }.getOrElse { Color.parseColor(default) }
}
