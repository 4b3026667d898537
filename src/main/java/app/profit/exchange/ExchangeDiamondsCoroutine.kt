/*
 * Runs a diamond exchange as a coroutine body. It asks the user to confirm, sends the exchange
 * request for the model's sn behind a loading dialog, then refreshes the login props and opens the
 * profitExchangeResult page with the new balance. A declined dialog or a non-Success result ends
 * the flow early.
 */
package app.profit.exchange

import app.result.Result
import android.content.Context
import androidx.core.os.bundleOf
import app.login.LoginManager
import app.message.util.safeRequest
import app.message.util.showTip
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import com.garrerix.android.R
import com.garrerix.android.features.me.profit.ExchangeDiamondsModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ExchangeDiamondsCoroutine(private val page:IntegralPage, private val model:ExchangeDiamondsModel) : suspend CoroutineScope.() -> Unit {
    /**
     * Ignores the continuation argument and only forwards page and model.
     */
    constructor(page: IntegralPage, model: ExchangeDiamondsModel, completion: Continuation<*>?) : this(page, model)

    override suspend fun invoke(scope: CoroutineScope) = run(page.requireContext())

    suspend fun run(context: Context) {
        // A non-empty title wins; otherwise the label is built from coin, e.g. a null title and
        // coin 50 give "50钻石".
        val money = model.title?.takeIf { !it.isEmpty() } ?: "${model.coin}钻石"

        val text = "是否花费\n${model.needScore}积分兑换${money}?"

        val confirmed = ConfirmDialog.create(
            text = text,
            cancelable = true,
            showSure = true,
            showClose = false,
            sure = context.getString(R.string.common_base_ok),
            cancel = context.getString(R.string.common_base_cancel)
        )

        // Both false and null from the dialog stop here, before any loading dialog is shown.
        if(confirmed != true) return
        LoadingDialog.show(page.navigator)

        var result: Result<Any> = safeRequest<Any> { ProfitApi.get().exchangeCoinDo(it, model.sn) }
        if (result is Result.Failure) {
            LoadingDialog.dismiss(page.navigator)
            showTip(result.failure.message)
        }
        result.also {
            // This return leaves run itself, so any non-Success result stops the flow; failures
            // were already reported above.
            if(it !is Result.Success) return
        }

        LoadingDialog.dismiss(page.navigator)

        delay(200)

        LoginManager.refreshProps()

        // The balance shown on the result page is read from LoginManager.level right after the
        // refresh above.
        val to = LoginManager.level
        page.navigationHost.navigate(
            "profitExchangeResult",
            mapOf(
                "desc_str" to "兑换成功！${money}已进入钻石余额",
                "title_str" to context.getString(R.string.common_hard_currency_paid),
                "left_str" to "当前钻石余额:$to"
            )
        )
    }
}
