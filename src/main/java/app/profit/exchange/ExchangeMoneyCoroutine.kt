/*
 * Runs a cash exchange as a coroutine body. After the user confirms, it sends the exchange request
 * for the model's sn behind a loading dialog and refreshes the profit data through the page's view
 * model. It then opens the profitExchangeResult page with the refreshed balance. A declined dialog
 * or a failed request ends the flow early.
 */
package app.profit.exchange

import app.result.Result
import android.content.Context
import androidx.core.os.bundleOf
import app.message.util.safeRequest
import app.message.util.showTip
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import com.garrerix.android.R
import com.garrerix.android.features.me.profit.ExchangeMoneyModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ExchangeMoneyCoroutine (private val page:IntegralPage,  private val model:ExchangeMoneyModel) : suspend CoroutineScope.() -> Unit {
    constructor(page: IntegralPage, model: ExchangeMoneyModel, completion: Continuation<*>?) : this(page, model)

    override suspend fun invoke(scope: CoroutineScope) = run(page.requireContext())

    suspend fun run(context: Context) {
        // A non-empty title wins; otherwise the label is money plus the currency suffix, e.g.
        // money 10 gives "10元".
        val money = model.title?.takeIf { !it.isEmpty() } ?: "${model.money}元"

        val text = "是否花费\n${model.needScore}积分兑换${money}?"

        val confirmed = ConfirmDialog.create(
            text = text,
            cancelable = true,
            showSure = true,
            showClose = false,
            sure = context.getString(R.string.common_base_ok),
            cancel = context.getString(R.string.common_base_cancel)
        )

        // Both false and null from the dialog end the flow here.
        if(confirmed != true) return

        LoadingDialog.show(page.navigator)

        var result: Result<Any> = safeRequest<Any> { ProfitApi.get().exchangeMoneyDo(it, model.sn) }
        if (result is Result.Failure) {
            LoadingDialog.dismiss(page.navigator)
            showTip(result.failure.message)
        }
        result.also {
            // This return leaves run itself, so any non-Success result stops before the profit
            // refresh.
            if(it !is Result.Success) return
        }

        // Runs before the loading dialog is dismissed, so the dialog stays up while the balance is
        // refreshed.
        val profitInfo = page.getProfitViewModel().refreshProfitDataAsync()
        LoadingDialog.dismiss(page.navigator)

        delay(200)

        // Falls back to "0" when the refresh yields no data.
        val left = profitInfo.getOrNull()?.money ?: "0"
        page.navigationHost.navigate(
            "profitExchangeResult",
            mapOf(
                "desc_str" to "兑换成功！${money}已进入余额",
                "title_str" to context.getString(R.string.common_hard_currency_paid),
                "left_str" to "当前余额:$left"
            )
        )


    }
}
