/*
 * Shows a full-screen dialog where the user picks a coin package from a three-column grid and pays
 * with one of three payment buttons. The packages come from the shop config. Each pay button reads
 * the selected package from the adapter and passes a ChargeCoinsResult to
 * navigationHost.attachFragment. The close button passes null instead. The reason argument labels
 * the view_charge events, and subclasses can fill the description through setDescription.
 */
package app.payment.coins

import app.login.LoginManager
import app.party.model.ConfigHolder
import app.navigation.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrerix.android.R
import app.payment.ChargeReason
import app.payment.ChargeStyle
import app.payment.ViewChargeCoroutineEvent
import app.payment.ViewChargeEvent
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.payment.ChargeCoinsResult
import com.garrerix.android.widget.PayBtn
import app.util.AppUtils
import app.util.dpToPx
import app.drawable.recycler.SpaceItemDecoration as GridSpacingDecoration
import pub.fury.stats.report.event.EventTracker
import pub.fury.stats.report.PageType
import pub.fury.stats.report.SnType
import extensions.coroutines.launchWithContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.fury.platform.conf.CoinSpec

open class ChargeCoinsDialog : BaseDialogFragment() {

  private val layoutRes = R.layout.fragment_dialog_charge_coins

  /**
   * Read once on first access; throws if the "style" argument is absent or not a ChargeStyle
   * constant name.
   */
  private val style by lazy {
    ChargeStyle.valueOf(requireArguments().getString("style")!!)
  }

  /**
   * Same rules as style, under the "reason" key; its name becomes the label of both view_charge
   * events.
   */
  private val reasonLazy by lazy {
    ChargeReason.valueOf(requireArguments().getString("reason")!!)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set in onCreate so the full-screen theme applies before the dialog window is built.
    setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialogFragment)
  }

  override val layoutId: Int get() = layoutRes

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as? MainActivity)?.refreshNotice()
    requireView().findViewById<PayBtn>(R.id.wechatPay).setText(getString(R.string.wechatpay_recharge))
    requireView().findViewById<PayBtn>(R.id.alipay).setText(getString(R.string.alipay_recharge))
    requireView().findViewById<PayBtn>(R.id.alipayNative).setText(getString(R.string.alipay_recharge))
    // Each button ignores further taps for 500 ms after a click
    view.findViewById<ImageView>(R.id.close)?.setOnClickListener { clicked ->
      clicked.isClickable = false
      // Passing null as the result distinguishes closing from a purchase.
      CoroutineScope(Dispatchers.Main).launch {
        navigationHost.attachFragment(this@ChargeCoinsDialog, null)
      }
      clicked.postDelayed({ clicked.isClickable = true }, 500L)
    }
    view.findViewById<PayBtn>(R.id.wechatPay)?.setOnClickListener { clicked ->
      clicked.isClickable = false
      CoroutineScope(Dispatchers.Main).launch {
        // With no adapter or no selected item nothing is attached; checkNotNull throws if the
        // WeChat pay info is null.
        selectedCoinSpec()?.let {
          navigationHost.attachFragment(this@ChargeCoinsDialog, ChargeCoinsResult(it, checkNotNull(AppUtils.getWxPayInfo())))
        }
      }
      clicked.postDelayed({ clicked.isClickable = true }, 500L)
    }

    view.findViewById<PayBtn>(R.id.alipay)?.setOnClickListener { clicked ->
      clicked.isClickable = false
      CoroutineScope(Dispatchers.Main).launch {
        selectedCoinSpec()?.let {
          navigationHost.attachFragment(
            this@ChargeCoinsDialog,
            ChargeCoinsResult(it, checkNotNull(AppUtils.getAlipayH5Info()))
          )
        }
      }
      clicked.postDelayed({ clicked.isClickable = true }, 500L)
    }
    view.findViewById<PayBtn>(R.id.alipayNative)?.setOnClickListener { clicked ->
      clicked.isClickable = false
      CoroutineScope(Dispatchers.Main).launch {
        selectedCoinSpec()?.let {
          navigationHost.attachFragment(
            this@ChargeCoinsDialog,
            ChargeCoinsResult(it, checkNotNull(AppUtils.getAlipayInfo()))
          )
        }
      }
      clicked.postDelayed({ clicked.isClickable = true }, 500L)
    }

    // The same view_charge event is sent twice, here synchronously and again through the
    // suspending call below.
    EventTracker.trackEvent(
      "view_charge",
      ViewChargeEvent(SnType.Coin, PageType.Dialog, reasonLazy.name)
    )

    view.findViewById<TextView>(R.id.coinsLeft).setText(
      getString(R.string.coins_left_num, LoginManager.level)
    )


    setDescription(view.findViewById(R.id.descTextView))

    // A missing config gives an empty list, so no adapter is set and every pay tap does nothing.
    val coinSpecs = ConfigHolder.Default.shopConf?.product?.coinSpecs ?: emptyList()
    val list = coinSpecs.map { CoinCommodity(it, it.isDefault) }
    if (list.isNotEmpty()) {
      // Keeps any default-flagged selection. For example, flags [false, true] keep the second
      // item, while [false, false] select the first.
      if (list.indexOfFirst { it.selected } == -1) {
        list[0].selected = true
      }
      coinAdapter = CoinCommodityAdapter(list)
      view.findViewById<RecyclerView>(R.id.commodityRecyclerView).run {
        adapter = coinAdapter
        // Three spans matches the three-column GridLayoutManager below, with 8 dp converted to
        // pixels as spacing.
        addItemDecoration(GridSpacingDecoration(8.dpToPx(), 3, false))
        layoutManager = GridLayoutManager(context, 3)
      }
    }

    AppUtils.updateVisibility(
      view.findViewById(R.id.wechatPay),
      view.findViewById(R.id.alipay),
      view.findViewById(R.id.alipayNative)
    )
    launchWithContext {
      EventTracker.trackEventSuspend(
        "view_charge",
        ViewChargeCoroutineEvent(SnType.Coin, PageType.Dialog, reasonLazy.name)
      )
    }
  }

  /**
   * Empty hook; subclasses override it to set the description text.
   */
  open fun setDescription(desc: TextView) {
  }

  /**
   * Non-null only once a non-empty coin list has been bound in onViewCreated.
   */
  private var coinAdapter: CoinCommodityAdapter? = null

  /**
   * Returns the first selected item's spec, or null before the adapter exists or when nothing is
   * selected.
   */
  private fun selectedCoinSpec(): CoinSpec? = coinAdapter?.items?.firstOrNull { it.selected }?.spec
}
