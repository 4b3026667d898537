/*
 * Shows coin products from the shop configuration and lets the user buy the selected one with one
 * of three payment buttons. onViewCreated builds the list, makes sure one item is selected and
 * wires up each button. The click handlers later read that selection back through
 * findSelectedSpec, so the adapter field is the state shared between setup and purchase. The two
 * web-pay buttons run a BuyProductRefreshJob and refresh the balance text on success. The native
 * button instead opens a page with a ChargeCoinsResult.
 */
package app.payment.coins

import app.party.model.ConfigHolder
import app.result.Result
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pub.fury.stats.report.event.EventTracker
import pub.fury.stats.report.PageType
import pub.fury.stats.report.SnType
import app.api.ViewIds
import app.drawable.recycler.SpaceItemDecoration
import app.login.LoginManager
import app.message.util.reportFailure
import kotlinx.coroutines.coroutineScope
import app.navigation.base.BaseFragment2
import app.payment.BuyProductRefreshJob
import app.payment.ChargeReason
import app.payment.PaymentRequest
import app.payment.ViewChargeCoroutineEvent
import app.payment.ViewChargeEvent
import app.util.AppUtils
import app.util.dp
import com.garrerix.android.R
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.payment.ChargeCoinsResult
import com.garrerix.android.widget.PayBtn
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.fury.platform.conf.CoinSpec

class ChargeCoinsFragment : BaseFragment2() {
    override val layoutId: Int = R.layout.fragment_charge_coins

    /**
     * Assigned only in onViewCreated when the commodity list is non-empty and left uninitialized
     * otherwise, so every read goes through the isInitialized check in findSelectedSpec.
     */
    private lateinit var coinsListAdapter: DiamondCommodityAdapter

    // The adapter only exists when there were coin specs to show
    private fun findSelectedSpec(): CoinSpec? =
        if (::coinsListAdapter.isInitialized) coinsListAdapter.items.firstOrNull { it.selected }?.spec else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.refreshNotice()

        // The three buttons are looked up once here and captured by their click listeners below.
        val wechatPay = requireView().findViewById<PayBtn>(ViewIds.wechatPay)
        wechatPay.setText(getString(R.string.wechatpay_recharge))

        val alipay = requireView().findViewById<PayBtn>(ViewIds.alipay)
        alipay.setText(getString(R.string.alipay_recharge))

        val alipayNative = requireView().findViewById<PayBtn>(ViewIds.alipayNative)
        alipayNative.setText(getString(R.string.alipay_recharge))

        // The balance label is filled at setup and rewritten after a successful web payment.
        requireView().findViewById<TextView>(ViewIds.coinsLeft).apply {
            text = LoginManager.level.toString()
        }

        // Only the log menu item is consumed; returning false for any other item leaves it
        // unhandled here.
        requireView().findViewById<MaterialToolbar>(ViewIds.toolBar).setOnMenuItemClickListener {
            if (it.itemId == R.id.action_log) {
                navigationHost.navigate("consumeLog")
                true
            } else {
                false
            }
        }

        requireView().findViewById<MaterialToolbar>(ViewIds.toolBar).setNavigationOnClickListener {
            goBack()
        }

        // The view_charge event is sent twice: once synchronously here and once from a coroutine
        // through reportSuspend.
        EventTracker.report(
            "view_charge", ViewChargeEvent(
                SnType.Coin,
                PageType.Page,
                "COIN"
            )
        )
        launch {
            EventTracker.reportSuspend(
                "view_charge", ViewChargeCoroutineEvent(
                    SnType.Coin,
                    PageType.Page,
                    "COIN"
                )
            )
        }


        // A null anywhere in the config chain yields an empty list, so no adapter is created and
        // every payment tap ends early because findSelectedSpec returns null.
        val coinSpecs = ConfigHolder.Default.shopConf?.productConf?.coinSpecs.orEmpty()

        // Each item starts selected if its spec is marked default; for example, specs [A,
        // B(default)] give flags [false, true]. If several are default, findSelectedSpec picks the
        // earliest through firstOrNull.
        val commodities = coinSpecs.map { CoinCommodity(it, it.isDefault) }

        if (commodities.isNotEmpty()) {
            // Preselect the first item when none is marked as default
            if (commodities.indexOfFirst { it.selected } == -1) {
                commodities[0].selected = true
            }

            coinsListAdapter = DiamondCommodityAdapter(commodities)
            requireView().findViewById<RecyclerView>(ViewIds.commodityRecyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(SpaceItemDecoration(dp(16), 1, false))
                adapter = coinsListAdapter
            }

        }

        AppUtils.updateVisibility(wechatPay, alipay, alipayNative)

        wechatPay.setOnClickListener {
            // The button is disabled at once and re-enabled by the postDelayed call 500 ms later,
            // whether or not the payment coroutine has finished, so a double tap inside that
            // window starts only one purchase.
            wechatPay.isClickable = false

            CoroutineScope(Dispatchers.Main).launch {
                // With no selected spec, the coroutine ends without starting a payment.
                val selected = findSelectedSpec() ?: return@launch

                // Running the job through coroutineScope suspends this coroutine until the
                // purchase flow returns a Result. checkNotNull throws IllegalStateException if no
                // WeChat pay info is available.
                val result = coroutineScope(
                    BuyProductRefreshJob(
                        wechatPay.context,
                        navigationHost,
                        PaymentRequest(
                            selected.productId,
                            checkNotNull(AppUtils.getWxPayInfo())
                        ),
                        ChargeReason.COIN,
                    )
                )
                if (result is Result.Success) {
                    // view is null if the fragment's view was destroyed during payment, in which
                    // case the label update is skipped.
                    view?.findViewById<TextView>(ViewIds.coinsLeft)?.apply {
                        text = LoginManager.level.toString()
                    }
                }
                // Failures go to reportFailure; any other Result kind is ignored.
                if (result is Result.Failure) {
                    result.error.reportFailure()
                }
            }



            wechatPay.postDelayed({ wechatPay.isClickable = true }, 500)
        }
        alipay.setOnClickListener {
            alipay.isClickable = false

            CoroutineScope(Dispatchers.Main).launch {
                val selected = findSelectedSpec() ?: return@launch


                // The flow matches the WeChat button and differs only in taking its pay info from
                // getAlipayH5Info.
                val result = coroutineScope(
                    BuyProductRefreshJob(
                        alipay.context,
                        navigationHost,
                        PaymentRequest(
                            selected.productId,
                            checkNotNull(AppUtils.getAlipayH5Info())
                        ),
                        ChargeReason.COIN,
                    )
                )
                if (result is Result.Success) {
                    view?.findViewById<TextView>(ViewIds.coinsLeft)?.apply {
                        text = LoginManager.level.toString()
                    }
                }
                if (result is Result.Failure) {
                    result.error.reportFailure()
                }
            }



            alipay.postDelayed({ alipay.isClickable = true }, 500)
        }

        alipayNative.setOnClickListener {
            alipayNative.isClickable = false

            CoroutineScope(Dispatchers.Main).launch {
                val selected = findSelectedSpec() ?: return@launch
                // No purchase job runs here; the selected spec and the Alipay info are handed to
                // navigationHost.showPage as a ChargeCoinsResult.
                navigationHost.showPage(
                    ChargeCoinsFragment::class.java, ChargeCoinsResult(
                        selected, checkNotNull(AppUtils.getAlipayInfo())
                    )
                )

            }

            // This applies the same 500 ms click lockout as the other two buttons.
            alipayNative.postDelayed({ alipayNative.isClickable = true }, 500)

        }
    }
}
