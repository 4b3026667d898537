/*
 * Shows the VIP purchase page. The status text, avatar and nickname come from LoginManager, and a
 * three-column grid of VIP packages comes from VipSpecStore. Three pay buttons each build a click
 * listener that is given this fragment, so the listener can read selectedSpec() when clicked. A
 * view_charge event is recorded twice when the view is created: once directly, and once from a
 * coroutine.
 */
package app.payment.vip

import app.login.LoginManager
import app.navigation.base.BaseFragment2
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.message.util.applyWindowInsets
import app.payment.CallType
import app.payment.RouteViewModel
import app.payment.ViewChargeCoroutineEvent
import app.payment.ViewChargeEvent
import app.util.AppUtils
import app.util.dp
import app.util.setDebouncedClickListener
import com.garrerix.android.R
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.widget.PayBtn
import com.google.android.material.appbar.MaterialToolbar
import pub.fury.stats.report.event.EventTracker
import pub.fury.stats.report.PageType
import pub.fury.stats.report.SnType
import core.kit.lib.config.vip.VipSpecStore
import app.navigation.base.ThemeMode
import app.drawable.recycler.SpaceItemDecoration as GridSpacingItemDecoration
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

class ChargeVipFragment : BaseFragment2() {

    override val layoutId = R.layout.fragment_vip_charge
    override val themeMode = ThemeMode.Dark

    /**
     * This is assigned only when at least one package is shown, and it stays uninitialized
     * otherwise.
     */
    lateinit var commodityAdapter: VipSpecAdapter

    /**
     * This is null when the adapter was never created or nothing is selected. The isInitialized
     * check avoids reading the lateinit before it is set.
     */
    private val selectedSpec
        get() = if (::commodityAdapter.isInitialized) commodityAdapter.selectedCommodity?.spec else null

    /** The package selected now (the pay buttons read it when clicked). */
    fun selectedSpec() = selectedSpec


    /**
     * Opens this fragment's class as a page through the navigation host, passing force along
     * unchanged.
     */
    fun postEvent(force: Any?) {
        navigationHost.showPage(ChargeVipFragment::class.java, force)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouteViewModel.routes.value.indexOf(CallType.VIP)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 先初始化视图
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.refreshNotice()

        val rootView = view.findViewById<LinearLayout>(R.id.chargeVipRootView)
        // Keeps the left inset as padding and forces the top padding to 0. The right and bottom
        // padding stay at their current values.
        rootView.applyWindowInsets { v, insets, padding ->
            v.setPadding(
                    padding.left,
                    0,
                    v.paddingRight,
                    v.paddingBottom
            )
            insets
        }

        view.findViewById<PayBtn>(R.id.wechatPay).setText(getString(R.string.wechatpay_open))
        view.findViewById<PayBtn>(R.id.alipay).setText(getString(R.string.alipay_open))
        view.findViewById<PayBtn>(R.id.alipayNative).setText(getString(R.string.alipay_open))

        EventTracker.track("view_charge", ViewChargeEvent(SnType.Vip, PageType.Page, "VIP"))

        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            navigateBack()
        }

        //设置状态
        val isVip = LoginManager.isVip
        val userProps = LoginManager.userProps
        val vipInfo = userProps?.vipInfo
        val vipRemainDay = userProps?.vipRemainDay ?: 0
        // The VIP status text has three cases. A VIP with null or empty vipInfo gets the
        // remaining-days text, showing 0 when vipRemainDay is missing. A VIP with vipInfo gets the
        // opened text. Anyone else gets the not-opened text.
        val vip = if (isVip) {
            if (vipInfo.isNullOrEmpty()) {
                "VIP将于${vipRemainDay}天后到期"
            } else {
                "已开通VIP会员"
            }
        } else 
            "暂未开通VIP会员"
        view.findViewById<TextView>(R.id.vipStatus).text = vip

        val richInfo = LoginManager.userInfo
        //绑定头像
        AppUtils.getBinding(this)
                .load(richInfo?.avatarUrl)
                .transform(CropCircleWithBorderTransformation(dp(2), Color.WHITE))
                .into(view.findViewById<ImageView>(R.id.avatar))

        val richInfoForNickname = LoginManager.userInfo
        //绑定nickname
        view.findViewById<TextView>(R.id.nickname).text = richInfoForNickname?.displayComment


        // Unless all packages are to be shown, any package whose c is 0 or less is dropped.
        val specs = if (VipSpecStore.showAllSpecs()) {//展示所有
            VipSpecStore.vipSpecs()
        } else {
            VipSpecStore.vipSpecs().filter { it.c > 0 }
        }

        //设置规格
        val commodities = specs.map { spec -> VipCommodity(spec, spec.defaultSelected) }

        if (commodities.isNotEmpty()) {
            // If no package is marked defaultSelected, the first one is selected. This means
            // selectedSpec is non-null right after setup whenever the list is not empty.
            if (commodities.none { it.selected }) {
                // 没有已选，默认选中第一个
                commodities[0].selected = true
            }

            // When there are no packages, this line is skipped, so the grid gets no adapter and
            // selectedSpec stays null.
            commodityAdapter = VipSpecAdapter(commodities)

            view.findViewById<RecyclerView>(R.id.vipCommodityRecyclerView).run {
                adapter = commodityAdapter
                // Both the decoration and the GridLayoutManager use 3 columns, so the spacing
                // lines up with the grid.
                addItemDecoration(GridSpacingItemDecoration(dp(8), 3, false))
                layoutManager = GridLayoutManager(context, 3)
            }
        }


        //显示支付渠道
        AppUtils.updateVisibility(view.findViewById<PayBtn>(R.id.wechatPay),
                view.findViewById<PayBtn>(R.id.alipay), view.findViewById<PayBtn>(R.id.alipayNative))

        // Each click builds a new listener bound to this fragment and fires it immediately. The
        // Boolean passed to setDebouncedClickListener is false here and true for the two Alipay
        // buttons.
        view.findViewById<PayBtn>(R.id.wechatPay)?.setDebouncedClickListener(false) {
            PayOptionOneClickListener(it, false, it, 0L, this).onClick(it)
        }

        view.findViewById<PayBtn>(R.id.alipay)?.setDebouncedClickListener(true) {
            PayOptionTwoClickListener(it, false, it, 0L, this).onClick(it)
        }

        view.findViewById<PayBtn>(R.id.alipayNative)?.setDebouncedClickListener(true) {
            PayOptionThreeClickListener(it, false, it, 0L, this).onClick(it)
        }

        // This is the second view_charge report, sent through the suspend tracker via this
        // fragment's launch.
        launch {
            EventTracker.trackSuspend("view_charge", ViewChargeCoroutineEvent(SnType.Vip, PageType.Page, "VIP"))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
