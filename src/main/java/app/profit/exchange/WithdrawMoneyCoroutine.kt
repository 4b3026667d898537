/*
 * Carries out a withdrawal in three steps: it asks the user to confirm, submits the request, and
 * then opens a result page. PhotoPermissionLogger.start and end wrap the network call on the
 * fragment's navigator, and end is called on both the failure branch and the success branch. On
 * success the profit data is refreshed before the "profitExchangeResult" route is opened, so the
 * page can show the remaining balance.
 */
package app.profit.exchange

import android.content.Context
import app.message.util.reportFailure
import app.message.util.requestWithToken
import app.result.Result
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.confirm.PhotoPermissions
import com.garrerix.android.R
import com.garrerix.android.features.me.profit.WithDrawModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class WithdrawMoneyCoroutine(
    private val fragment: WithdrawFragment,
    val model: WithDrawModel
) : suspend CoroutineScope.() -> Unit {
    constructor(fragment: WithdrawFragment, model: WithDrawModel, completion: Continuation<*>?) : this(fragment, model)

    /**
     * requireContext throws if the fragment is not attached when the coroutine starts.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend(fragment.requireContext())

    suspend fun invokeSuspend(context: Context) {

        val modelText = model.let {
            // Falls back to the amount plus 元, so a null or empty amountText with amount 50 gives
            // "50元".
            it.amountText?.takeIf { it.isNotEmpty() }
                ?: "${it.amount}元"
        }
        val result1 = ConfirmDialog.create(
            content = "是否确认\n提现$modelText?",
            showCancel = true,
            cancelable = true,
            canceledOnTouchOutside = false,
            title = context.getString(R.string.people_body),
            rightText = context.getString(R.string.normal_ok))
        // Any answer other than true, including null, returns before anything is sent.
        if (result1 != true){
            return
        }
        PhotoPermissions.PhotoPermissionLogger.start(
            WithdrawFragment.getNavigatorOf(fragment)
        )
        val result = requestWithToken { token ->
            ProfitApi.get().withdrawDo(token, sn = model.sn)
        }
        if (result is Result.Failure) {
            PhotoPermissions.PhotoPermissionLogger.end(WithdrawFragment.getNavigatorOf(fragment))
            result.error.reportFailure()
        }

        if (result is Result.Success) {
            // Waits for the refresh to finish so that the result page can show the new balance.
            val result2 = WithdrawFragment.withdrawVmOf(fragment).refreshProfitDataAsync()
            PhotoPermissions.PhotoPermissionLogger.end(WithdrawFragment.getNavigatorOf(fragment))
            kotlinx.coroutines.delay(200)
            // The balance line shows "0" when the refresh failed or returned no money.
            WithdrawFragment.getNavigatorOf(fragment)
                .openRoute(
                    "profitExchangeResult", mapOf(
                    "desc_str" to "提现申请成功！5个工作日内到账!",
                    "title_str" to context.getString(R.string.page_title_profitExchangeResult),
                    "left_str" to "当前可提现余额:${result2.getOrNull()?.money ?: "0"}"
                ))
        }
    }
}
