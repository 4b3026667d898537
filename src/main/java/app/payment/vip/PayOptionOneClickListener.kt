package app.payment.vip

import app.result.Result
import android.view.View
import com.garrerix.android.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.message.util.reportFailure
import kotlinx.coroutines.coroutineScope
import app.message.util.showResToast
import app.payment.BuyProductRefreshJob
import app.payment.ChargeReason
import app.payment.PaymentRequest
import app.util.AppUtils
import com.garrerix.android.widget.PayBtn
import kotlinx.coroutines.Dispatchers

/**
 * “支付选项一”的一键开通支付逻辑。
 *
 * 开始调用协程获取套餐 id 和支付信息，交给 [BuyProductRefreshJob] 开始支付。
 *
 * @param btn 阻止重复点击时，临时禁用该点击事件
 * @param preventDoubleClick 是否阻止重复点击
 * @param payBtn 支付按钮，用于传给 [BuyProductRefreshJob] 的 context 参数
 * @param minDoubleClickMills 阻止重复点击的时长（毫秒）
 * @param chargeFragment 宿主 Fragment，用于获取当前选中的时长项
 */
class PayOptionOneClickListener(
    private val btn: View,
    private val preventDoubleClick: Boolean,
    private val payBtn: View,
    private val minDoubleClickMills: Long,
    private val chargeFragment: ChargeVipFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {

        if (preventDoubleClick) {
            btn.isClickable = false
        }
        // The coroutine runs in the page view's scope (it ends with the view) and is dispatched, so
        // onClick returns at once. The re-enable step below is scheduled without waiting for the payment.
        chargeFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val btn = payBtn as PayBtn
            // With no selected spec, the coroutine ends without starting a payment or reporting
            // anything.
            val spec = chargeFragment.selectedSpec() ?: return@launch
            val dummyContext =  btn.context

            // If getWxPayInfo() returns null, checkNotNull throws before any payment job is built.
            val result: Result<*> = coroutineScope(
                BuyProductRefreshJob(
                    dummyContext,
                    chargeFragment.navigationHost,
                    PaymentRequest(
                        productId = spec.productId,
                        productSnapshot = checkNotNull(AppUtils.getWxPayInfo())
                    ),
                    ChargeReason.VIP,
                    null,
                    null,
                )
            )
            // A failure is only reported. No toast is shown for it.
            if (result is Result.Failure) {
                result.error.reportFailure()
            }
            result.onSuccess {
                showResToast(R.string.tip_recharge_success)
                // The success toast is shown first, then there is a 500 ms pause before
                // postEvent(force = true).
                delay(500)
                chargeFragment.postEvent(force = true)
            }
        }

        if (preventDoubleClick) {
            // The button becomes clickable again after minDoubleClickMills, whether or not the
            // payment has finished.
            btn.postDelayed({
                btn.isClickable = true
            }, minDoubleClickMills)
        }
    }

}
