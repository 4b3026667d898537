/*
 * Shows a bottom-sheet dialog where the user picks a VIP package from a three-column grid and pays
 * through one of three pay buttons. A header pager of privilege pages opens on the page that
 * matches the launch reason. The package list depends on whether the user is already VIP, and one
 * package always starts selected. The close button, an outside tap and back all go through
 * checkCountdown, which may open a recharge block page instead of dismissing. The pay buttons read
 * the current selection through currentVipSpec, which is null until the grid adapter exists.
 */
package app.payment.vip

import app.party.model.ConfigHolder
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.debug.DebugFlags
import app.drawable.recycler.SpaceItemDecoration as GridSpacingDecoration
import app.login.LoginManager
import app.message.util.flatMapStateIn
import app.message.util.mapStateNotNull
import app.message.util.navigateWithListener
import app.navigation.NavigationHost
import app.navigation.dialog.BaseDialogFragment
import app.party.model.UserSession
import app.payment.CallType
import app.payment.ChargeReason
import app.payment.ViewChargeCoroutineEvent
import app.payment.ViewChargeEvent
import app.recharge.block.RechargeBlockDialog
import app.recharge.block.RechargeCountdown
import pub.fury.stats.report.event.EventTracker
import pub.fury.stats.report.PageType
import pub.fury.stats.report.SnType
import app.util.TAG
import app.util.dp
import app.util.AppUtils.updateVisibility
import com.garrerix.android.R
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.widget.AutoFitViewMaxHeightPager
import com.garrerix.android.widget.PayBtn
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ChargeVipDialog : BaseDialogFragment() {
    private lateinit var headerAdapter: VipPagerAdapter
    private var commodityAdapter: VipSpecAdapter? = null
    /**
     * Both arguments must be present and name an enum constant, or `!!` and valueOf throw. Being
     * lazy, they are first read in onViewCreated.
     */
    private val reason by lazy { ChargeReason.valueOf(requireArguments().getString("reason")!!) }
    private val callType by lazy { CallType.valueOf(requireArguments().getString("style")!!) }

    /**
     * Only this reason keeps the recharge block from showing in checkCountdown.
     */
    private val notPhoneCharge by lazy { reason != ChargeReason.GET_PHONE_CHARGE }

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private val oneDayMillis = 24 * 60 * 60 * 1000L
    override val layoutId: Int get() = R.layout.charge_vip_dialog

    override val themeResId: Int get() = R.style.BottomSheetTransitionDimDialog

    /**
     * Back uses the same countdown check as the close button and the outside tap.
     */
    override fun onBackPressed(): Boolean {
        checkCountdown()
        return true
    }

    /**
     * Pins the window to the bottom at full height so the sheet can expand over the whole screen.
     */
    override fun applyWindowLayout(window: Window) {
        super.applyWindowLayout(window)
        window.attributes = window.attributes.apply {
            gravity = Gravity.BOTTOM
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById(R.id.wechatPay) as PayBtn).setText(getString(R.string.wechatpay_open))
        (requireView().findViewById(R.id.alipay) as PayBtn).setText(getString(R.string.alipay_open))
        (requireView().findViewById(R.id.alipayNative) as PayBtn).setText(getString(R.string.alipay_open))
        (dialog as? BottomSheetDialog)?.behavior?.run {
            if (DebugFlags.debug) Log.d("ChargeVipDialog", "behavior peek height=$peekHeight")
            state = 3
            // With skipCollapsed set, the sheet does not stop at its peek height when dragged
            // down.
            skipCollapsed = true
        }

        (activity as? MainActivity)?.refreshNotice()

        EventTracker.track("view_charge", ViewChargeEvent(SnType.Vip, PageType.Dialog, reason.name))

        requireView().findViewById<FrameLayout>(R.id.outSideView)?.setOnClickListener {
            // Disabling clicks for 500 ms keeps a double tap from running checkCountdown twice and
            // stacking pages. The same guard is used on every button below.
            it.isClickable = false
            CoroutineScope(Dispatchers.Main).launch { checkCountdown() }
            it.postDelayed({ it.isClickable = true }, 500L)
        }
        requireView().findViewById<ImageView>(R.id.close)?.setOnClickListener {
            it.isClickable = false
            CoroutineScope(Dispatchers.Main).launch { checkCountdown() }
            it.postDelayed({ it.isClickable = true }, 500L)
        }

        // VIP users see the short privilege list and everyone else sees the full one.
        val pages = if (LoginManager.isVip) VipPrivilegeLists.shortPrivileges else VipPrivilegeLists.fullPrivileges

        headerAdapter = VipPagerAdapter(pages)
        val pager = requireView().findViewById<AutoFitViewMaxHeightPager>(R.id.pager)
        pager.setAdapter(headerAdapter)
        val indicator = requireView().findViewById<ViewPagerIndicator>(R.id.indicator)
        indicator.setViewPager(pager)
        // 对齐数据
        val initIndex = pages.indexOfFirst { reason == it.d }.coerceAtLeast(0)
        pager.setCurrentItem(initIndex, false)

        // Non-VIP users only get specs whose c is above zero, so a list of specs with c values 0,
        // 12 and 30 leaves two items.
        val dataList = if (!LoginManager.isVip) {
            UserSession.vipSpecs.filter { it.c > 0f }
        } else UserSession.vipSpecs

        // Each spec is paired with its own g value, which seeds the commodity's b flag.
        val commodities = dataList.map { VipCommodity(it, it.g) }
        if (commodities.isNotEmpty()) {
            val defProduct = requireArguments().getString("defaultSn", "")
            // If defaultSn matches a commodity, every b flag is cleared and only that one is set,
            // so exactly one item starts selected.
            val selected = if (defProduct.isNotEmpty()) {
                commodities.indexOfFirst {
                    it.spec.d == requireArguments().getString("defaultSn", "")
                }.let {
                    if (it != -1) {
                        commodities.forEach { it1 ->
                            it1.b = false
                        }
                        commodities[it].b = true
                        true
                    } else false
                }
            } else false
            // When there is no match and no spec arrived with b set, the first item is selected.
            // For example, an empty defaultSn and three unflagged items selects index 0.
            if (!selected && commodities.all { !it.b }) commodities[0].b = true
            commodityAdapter = VipSpecAdapter(commodities, dp(110))
            requireView().findViewById<RecyclerView>(R.id.vipCommodityRecyclerView).run {
                adapter = commodityAdapter
                // The decoration's span of 3 matches the GridLayoutManager's span, so 4 dp gaps
                // line up with the columns.
                addItemDecoration(GridSpacingDecoration(dp(4), 3, false))
                layoutManager = GridLayoutManager(context, 3)
            }
        }
        val wechatPay = requireView().findViewById<PayBtn>(R.id.wechatPay)
        val alipay = requireView().findViewById<PayBtn>(R.id.alipay)
        val alipayNative = requireView().findViewById<PayBtn>(R.id.alipayNative)
        updateVisibility(wechatPay, alipay, alipayNative)

        wechatPay?.setOnClickListener {
            it.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                // With no selection, or an empty list so that no adapter was created, the tap does
                // nothing beyond the 500 ms click lock.
                val spec = currentVipSpec ?: return@launch
                PaymentClickListenerOne(it, false, it, 0L, this@ChargeVipDialog).onClick(it)
            }
            it.postDelayed({ it.isClickable = true }, 500L)
        }

        alipay?.setOnClickListener {
            it.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                val spec = currentVipSpec ?: return@launch
                PaymentClickListenerTwo(it, false, it, 0L, this@ChargeVipDialog).onClick(it)
            }
            it.postDelayed({ it.isClickable = true }, 500L)
        }

        alipayNative?.setOnClickListener {
            it.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                val spec = currentVipSpec ?: return@launch
                PaymentClickListenerThree(it, false, it, 0L, this@ChargeVipDialog).onClick(it)
            }
            it.postDelayed({ it.isClickable = true }, 500L)
        }

        launch {
            // Logs the same view_charge event a second time through the suspending tracker, using
            // the coroutine event type.
            EventTracker.trackSuspend("view_charge", ViewChargeCoroutineEvent(SnType.Vip, PageType.Dialog, reason.name))
        }
        launch {
            // Discount data is fetched only once user info is non-null and its discount rate is
            // below 1, and invalid results are filtered out before collection.
            UserSession.userInfoStateFlow.mapStateNotNull { it }.filter { it.discountRate < 1f }.flatMapStateIn(lifecycleScope) {
                PurchaseViewModel.purchaseDiscount(PaymentViewModel.PAY_TYPE_VIP)
            }.filter {
                it.isValid()
            }.collect {
            }
        }
    }

    /**
     * Null when no adapter was created or the adapter reports no selected commodity.
     */
    private val currentVipSpec get() = commodityAdapter?.getSelectedCommodity()?.spec

    // Shows the recharge block while a countdown is running, otherwise closes the dialog.
    private fun checkCountdown() {
        // The shop config is reloaded into RechargeCountdown before each check, so a later config
        // is picked up.
        RechargeCountdown.currentConfig = ConfigHolder.Default.shopConf?.d
        // The block applies only to non-phone-charge reasons for users who are neither VIP nor
        // female, and only while seconds remain and a config exists.
        val showRechargeBlock = if (notPhoneCharge && !LoginManager.isVip && !LoginManager.isFemale) {
            val countdownLeftTime = RechargeCountdown.INSTANCE.getRemainingSeconds()
            val rechargeBlock = RechargeCountdown.currentConfig
            if (DebugFlags.debug) Log.d(TAG, "countDownTime -> $countdownLeftTime config -> $rechargeBlock")
            countdownLeftTime > 0 && rechargeBlock != null
        } else false
        if (showRechargeBlock) {
            // Remaining seconds are read again here, so the value passed on is the newest one.
            val countdownLeftTime = RechargeCountdown.INSTANCE.getRemainingSeconds()
            val rechargeBlock = RechargeCountdown.currentConfig
            if (DebugFlags.debug) Log.d(TAG, "countDownTime -> $countdownLeftTime config -> $rechargeBlock")
            if (countdownLeftTime != 0 && rechargeBlock != null) {
                // If the block page is already in front, the method returns, so repeated taps
                // don't open a second copy.
                if (navigationHost.current is RechargeBlockDialog) return
                navigateWithListener(
                    host = navigationHost,
                    pageId = "phoneRechargeBlock",
                    args = mapOf(
                        "config" to rechargeBlock,
                        "countdown_time_length" to countdownLeftTime))
                {
                    // The dialog is handed to attachFragment, as on the direct-close path, unless
                    // the block page reports true.
                    if (it != true) navigationHost.attachFragment(this, null)
                }
            } else navigationHost.attachFragment(this, null)
        } else {
            if (DebugFlags.debug) Log.d(TAG, "directly pop")
            navigationHost.attachFragment(this, null)
        }
    }

    /** The host the pay buttons hand the chosen package to. */
    val pageHost: NavigationHost get() = navigationHost

    /**
     * Lets Java callers read the selected spec through a static method.
     */
    companion object {
        @JvmStatic
        fun currentVipSpec(dialog: ChargeVipDialog) = dialog.currentVipSpec
    }

}
