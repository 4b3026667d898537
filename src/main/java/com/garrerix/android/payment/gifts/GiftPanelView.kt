/*
 * Shows a gift panel where the user picks a gift, a count and a tab (shop gifts or owned package
 * gifts), then sends it to a receiver or recharges coins. The constructor inflates the layout,
 * wires the recharge, count and send buttons, and fills the shop adapter from config. Attach and
 * detach add and remove the tab listener and the coin observer, and the detach step also dismisses
 * the count popup. Sending reads the selected item from whichever adapter matches the current tab,
 * checks that userId and receiverId are set, tracks the click, then calls the matching request and
 * updates the coin label.
 */
package com.garrerix.android.payment.gifts

import app.util.AppUtils.showToastRes
import app.result.Result
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.garrerix.android.R
import app.main.client.account.profile.ProfileManager
import app.main.client.payment.GiftRechargeClickEvent
import app.main.client.payment.GiftSendClickEvent
import app.main.client.payment.GiftSentEvent
import app.main.client.payment.PurchaseType
import app.main.client.payment.gifts.CountPopupBinder
import app.main.client.payment.gifts.CountPopupDismissListener
import app.main.client.payment.gifts.GiftItem
import app.main.client.payment.gifts.GiftPagerAdapter
import app.main.client.payment.gifts.GiftService
import app.main.client.payment.gifts.IndicatorCollapseListener
import app.main.client.payment.gifts.IndicatorExpandListener
import app.main.client.payment.requestPurchase
import app.main.client.payment.requestSendGift
import app.support.common.ext.core.util.inflateAndAttach
import app.message.util.reportFailure
import app.message.util.showFailure
import app.main.client.payment.gifts.sendPackageGift
import app.support.common.ext.core.util.withAuthToken
import app.widget.common.dialogs.showAnchoredPopup
import app.util.AppUtils.showToast
import com.garrerix.android.widget.AutoFitViewMaxHeightPager
import com.google.android.material.tabs.TabLayout
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator
import core.base.data.config.AppConfig
import core.base.data.session.Session
import app.party.model.UserSession
import core.base.data.stats.EventTracker
import core.base.data.stats.SourceType
import com.effective.android.panel.view.panel.IPanelView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pub.fury.im.features.user.UserProps
import pub.fury.platform.conf.GiftSpec
import kotlin.coroutines.CoroutineContext

class GiftPanelView : LinearLayout, CoroutineScope, IPanelView {
    /**
     * Coroutines launched directly on this view run in this scope, which is cancelled in
     * onDetachedFromWindow.
     */
    val scope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    override fun isShowing(): Boolean = isShown

    override fun isTriggerViewCanToggle(): Boolean = true

    val TAG: String = "GIFTPANEL"
    /**
     * Created on first use by findViewCached; it maps a view id to the view found for it.
     */
    var viewCache: HashMap<Int, View?>? = null

    var sourceType: SourceType? = null
    var roomId: Long? = null
    /**
     * Both ids default to -1, which sendGift and sendPackageGift treat as "not chosen" and refuse
     * to send.
     */
    var userId: Long = -1
    var receiverId: Long = -1
    var session: Session? = null
    /**
     * Called with the context, the sent spec and the count, only after a successful send.
     */
    var onGiftSentCallback: ((Context, GiftSpec, Int) -> Unit)? = null
    var onPackageGiftSentCallback: ((Context, GiftSpec, Int) -> Unit)? = null
    /**
     * Starts at 1 and changes only through selectCountFromView.
     */
    var giftCount: Int = 1
    /**
     * 0 is the shop tab and 1 the package tab; onAttachedToWindow reselects this tab, so it
     * survives detach and reattach.
     */
    var selectedTabIndex: Int = 0
    val indicator: ViewPagerIndicator
    /**
     * Holds the count popup while it may be open, so a second tap does not stack another popup and
     * detach can dismiss it.
     */
    var popupWindow: PopupWindow? = null

    /**
     * Resolved once on first access and then reused, going through the view cache.
     */
    private val coinsLeftViewLazy = lazy {
        findViewCached(R.id.coinsLeft) as TextView?
    }
    private val giftCountViewLazy = lazy {
        findViewCached(R.id.giftCount) as TextView?
    }
    private val coinsLeftView get() = coinsLeftViewLazy.value
    private val giftCountView get() = giftCountViewLazy.value

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Kotlin runs all property initializers before this body, so giftAdapter, packageGiftAdapter
     * and initialized already exist here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflateAndAttach(R.layout.widget_gift_panel, this)

        this.indicator = findViewById(R.id.indicator)

        // The !! throws if the inflated layout has no coinsLeft TextView.
        coinsLeftView!!.text = ProfileManager.coins.toString()

        // Registered with ProfileManager on attach; a null profile or a missing coin value shows
        // 0.
        coinsObserver = {
            coinsLeftView?.text = (it?.coin ?: 0).toString()
        }

        // Each click listener below disables its view for 500 ms to ignore repeated taps.
        val recharge = findViewCached(R.id.recharge) as TextView?
        recharge?.setOnClickListener {
            recharge.isClickable = false
            // This is a new Main scope rather than the panel scope, so cancel() on detach does not
            // stop it.
            CoroutineScope(Dispatchers.Main).launch {
                // sourceType must be set before the button is tapped, or the !! throws.
                EventTracker.track("click_gift_recharge", GiftRechargeClickEvent(userId, sourceType!!))
                val coins = AppConfig.shopConf?.product?.coins ?: emptyList()
                // Buys the first coin product from the shop config; with no products the amount is
                // 0.
                val amount = coins.firstOrNull()?.amount ?: 0
                val session = session ?: UserSession
                val type = PurchaseType.RECHARGE
                val currentUserId = this@GiftPanelView.userId
                // Only a positive userId is passed on; the default -1 becomes null.
                val targetUserId = if (currentUserId > 0L) currentUserId else null
                val result = requestPurchase(session, type, amount, type.defaultMethod(), context, targetUserId)
                if (result is Result.Success) {
                    showToastRes(context, 2131886875)
                    // Re-reads the coin balance from ProfileManager after a successful purchase.
                    coinsLeftView?.text = ProfileManager.coins.toString()
                }
                if (result is Result.Failure) {
                    result.error.showFailure(true)
                }
            }
            // Runs right after launch, not after the purchase finishes, so the button is clickable
            // again 500 ms after the tap.
            recharge.postDelayed({ recharge.isClickable = true }, 500L)
        }

        this.giftCountView!!.text = giftCount.toString()

        val countContainer = findViewCached(R.id.countContainer) as LinearLayout?
        countContainer?.setOnClickListener {
            countContainer.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                // initialized becomes true at the end of the constructor, so after construction
                // this branch runs and the else branch is skipped.
                if (initialized) {
                    if (initialized && findViewCached(R.id.popupIndicator) as ImageView? != null) {
                        ObjectAnimator.ofFloat(
                            findViewCached(R.id.popupIndicator),
                            "rotation",
                            0f,
                            180f
                        )
                            .apply {
                                duration = 300
                            }.apply {
                                addListener(IndicatorExpandListener(this@GiftPanelView))
                            }.start()
                    }
                    val anchor = findViewCached(R.id.countContainer) as LinearLayout?
                    if (anchor != null) {
                        val shown = popupWindow
                        // A new popup opens only when none exists or the last one is no longer
                        // showing.
                        if (shown == null || !shown.isShowing) {
                            popupWindow = showAnchoredPopup(
                                anchor.context, anchor, 2131558792, 1, 48, 0, 0, false, true,
                                CountPopupBinder(this@GiftPanelView)
                            ).apply {
                                // The dismiss listener receives this panel so it can react when
                                // the popup closes.
                                setOnDismissListener(CountPopupDismissListener(this@GiftPanelView))
                            }
                        }
                    }
                } else {
                    // rotateIndicator animates only while initialized is false.
                    rotateIndicator(this@GiftPanelView)
                    popupWindow?.dismiss()
                }
            }
            countContainer.postDelayed({ countContainer.isClickable = true }, 500L)
        }

        val send = findViewCached(R.id.send) as TextView?
        send?.setOnClickListener {
            send.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                val tabs: TabLayout? = findViewById(2131362416)
                if (tabs != null) {
                    // Position 1 sends from the package adapter and checks owned counts; any other
                    // position sends a shop gift that costs coins.
                    if (tabs.selectedTabPosition == 1) {
                        sendPackageGift()
                    } else {
                        sendGift()
                    }
                }
            }
            send.postDelayed({ send.isClickable = true }, 500L)
        }

        // Every item starts unselected, then the first is marked selected so a send right away has
        // a gift to use.
        val giftList = AppConfig.giftSpecs()
        if (giftList.isEmpty()) {
            Log.e("CONFIG", "gift config error")
        } else {
            giftAdapter.setItems(
                giftList.map {
                    GiftItem(it, false, 0)
                }.apply {
                    firstOrNull()?.selected = true
                },
                context
            )
        }

        // Assigned here because the property has no initializer; it is added on attach and removed
        // on detach.
        tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                onGiftTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting a tab only rebinds the pager when it has no adapter yet, which covers
            // the first selection of the default tab.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                val view = findViewCached(R.id.giftsViewPage) as AutoFitViewMaxHeightPager
                if (view.adapter == null) {
                    onGiftTabSelected(tab)
                }
            }
        }

        // Set last, after all listeners are wired.
        initialized = true
    }

    val tabListener: TabLayout.OnTabSelectedListener

    /**
     * The map is created lazily; a found view is stored under its id so later calls skip
     * findViewById.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null entry counts as a miss, so ids absent from the layout are looked up again on
        // every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Each popup item sets the count from its own id and then closes the popup.
     */
    private fun setPopWindowItemsClickEvent(items: List<View>) {
        items.forEach {
            it.setOnClickListener { v ->
                selectCountFromView(this, v)
                popupWindow?.dismiss()
            }
        }
    }

    private fun onGiftTabSelected(tab: TabLayout.Tab?) {
        // A null tab or any position other than 1 falls back to the shop adapter.
        if (tab != null && tab.position ==  1) {
            val view = findViewCached(R.id.giftsViewPage) as AutoFitViewMaxHeightPager
            view.adapter = packageGiftAdapter
            selectedTabIndex = 1
            (findViewCached(R.id.noGiftsText) as TextView).visibility =
                if (packageGiftAdapter.count > 0) View.GONE else View.VISIBLE
            // The indicator is re-bound after each adapter swap so its page dots match the new
            // adapter.
            indicator.setViewPager(findViewCached(R.id.giftsViewPage) as AutoFitViewMaxHeightPager?)
        } else {
            val view = findViewCached(R.id.giftsViewPage) as AutoFitViewMaxHeightPager
            view.adapter = giftAdapter
            selectedTabIndex = 0
            (findViewCached(R.id.noGiftsText) as TextView).visibility = View.GONE
            indicator.setViewPager(findViewCached(R.id.giftsViewPage) as AutoFitViewMaxHeightPager?)
        }
    }

    /**
     * Set to true by the constructor; the count button and rotateIndicator branch on it.
     */
    var initialized = false

    fun getSelectedGiftItem(): GiftItem? {
        // Reads the tab strip directly rather than selectedTabIndex, so it reflects the tab shown
        // now.
        return if ((findViewCached(R.id.giftTopLayout) as TabLayout).selectedTabPosition == 0) {
            giftAdapter.selectedItem()
        } else {
            packageGiftAdapter.selectedItem()
        }
    }

    suspend fun sendGift() {
        // With no selected item the send is dropped silently.
        val gift = getSelectedGiftItem()?.spec ?: return
        val userId = this.userId
        val receiverId = this.receiverId

        // When either id is still -1, a toast is shown and nothing is tracked or sent.
        if (userId == -1L || receiverId == -1L) {
            showToast(context, "请选择要发送的用户")
            return
        }

        // Requires a non-null sourceType, like the other tracking calls.
        EventTracker.track("click_gift_send", GiftSendClickEvent(userId, sourceType!!, gift.sn, gift.price, giftCount))

        val context = context
        val session = session ?: UserSession

        // The trailing lambda receives a balance and writes it to the coin label.
        val result = requestSendGift(userId, gift, giftCount, receiverId, roomId, null, session, context) {
            coinsLeftView?.text = it.toString()
        }
        if (result is Result.Success) {
            Log.i("Gift", "Send Gift ${gift.sn} success!!")
            onGiftSentCallback?.invoke(getContext(), gift, giftCount)
            EventTracker.track("gift_sent", GiftSentEvent(userId, sourceType!!, gift.sn, gift.price, giftCount))
            // After a success the profile is refreshed and the label updated from ProfileManager
            // only if that refresh also succeeds.
            val refreshed = ProfileManager.refreshProps()
            if (refreshed is Result.Success) {
                coinsLeftView?.text = ProfileManager.coins.toString()
            }
        }
        if (result is Result.Failure) {
            result.error.showFailure()
        }
    }

    /**
     * Reselects the saved tab with the listener already added, so onGiftTabSelected binds the
     * right adapter.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (findViewCached(R.id.giftTopLayout) as TabLayout).addOnTabSelectedListener(tabListener)
        val tab = (findViewCached(R.id.giftTopLayout) as TabLayout).getTabAt(selectedTabIndex)
        (findViewCached(R.id.giftTopLayout) as TabLayout).selectTab(tab, true)

        ProfileManager.profileListeners().add(coinsObserver)
    }

    /**
     * The popup is dismissed first so it is not left attached to a window that is going away.
     */
    override fun onDetachedFromWindow() {
        popupWindow?.dismiss()
        popupWindow = null
        (findViewCached(R.id.giftTopLayout) as TabLayout).removeOnTabSelectedListener(tabListener)
        super.onDetachedFromWindow()
        // Cancels this view's own scope; the click handlers' separate scopes are not affected.
        cancel()

        ProfileManager.profileListeners().remove(coinsObserver)
    }

    suspend fun sendPackageGift() {
        val item = getSelectedGiftItem() ?: return
        val count = giftCount

        // Refuses when the owned count is below the chosen count, e.g. 5 owned with giftCount 10.
        if (item.count < count) {
            showToast(context, "礼物数量不足")
            return
        }

        val userId = this.userId
        val receiverId = this.receiverId
        if (userId == -1L || receiverId == -1L) {
            showToast(context, "请选择要发送的用户")
            return
        }

        val gift = item.spec

        EventTracker.track("click_gift_send", GiftSendClickEvent(userId, sourceType!!, gift.sn, gift.price, count))

        // The token from withAuthToken is passed with the receiver, room, sender, gift sn and
        // count; the coin label is not touched here.
        val result = withAuthToken { token ->
            GiftService.obtain().sendPackageGift(token, receiverId, roomId, userId, gift.sn, count)
        }
        if (result is Result.Success) {
            onPackageGiftSentCallback?.invoke(context, gift, count)
        }
        if (result is Result.Failure) {
            result.error.showFailure()
        }
    }

    /**
     * Assigned in the constructor; the same instance must be used for add and remove so the
     * removal matches.
     */
    var coinsObserver: (UserProps?) -> Unit
    fun setPackageGift(giftList: List<GiftItem>?) {
        giftList?.firstOrNull()?.selected = true
        // A null list clears the adapter; the "no gifts" text shows only when the list is empty
        // and the package tab is selected.
        packageGiftAdapter.setItems(giftList.orEmpty(), context)
        (findViewCached(R.id.noGiftsText) as TextView).visibility = if (packageGiftAdapter.count > 0 || (findViewCached(R.id.giftTopLayout) as TabLayout).selectedTabPosition != 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Declared after the constructor but initialized before its body runs, as for every property
     * initializer.
     */
    private val giftAdapter = GiftPagerAdapter()
    private val packageGiftAdapter = GiftPagerAdapter()

    /**
     * The view with this id is the trigger bound to this panel.
     */
    override fun getBindingTriggerViewId(): Int = R.id.settings

    companion object {
        @JvmStatic
        fun selectCountFromView(view: GiftPanelView, v: View) {
            // Maps a popup item id to its count, e.g. count66 gives 66; any other id keeps the
            // current count.
            view.giftCount = when (v.id) {
                R.id.count1 -> 1
                R.id.count10 -> 10
                R.id.count66 -> 66
                R.id.count520 -> 520
                R.id.count999 -> 999
                else -> view.giftCount
            }

            // Updates the label shown on the count button.
            view.giftCountView?.text = view.giftCount.toString()
        }

        @JvmStatic
        fun attachPopupItemClicks(view: GiftPanelView, items: List<View>) {
            view.setPopWindowItemsClickEvent(items)
        }

        @JvmStatic
        fun onGiftTabSelected(view: GiftPanelView, tab: TabLayout.Tab?) {
            view.onGiftTabSelected(tab)
        }

        @JvmStatic
        fun rotateIndicator(view: GiftPanelView) {
            // Plays the 180 to 0 degree collapse only when initialized is false and the popup
            // indicator view exists.
            if (!view.initialized && view.findViewCached(R.id.popupIndicator) as ImageView? != null) {
                ObjectAnimator.ofFloat(
                    view.findViewCached(R.id.popupIndicator),
                    "rotation",
                    180f,
                    0f
                )
                    .apply {
                        duration = 300
                    }.apply {
                        addListener(IndicatorCollapseListener(view))
                    }.start()
            }
        }
    }
}
