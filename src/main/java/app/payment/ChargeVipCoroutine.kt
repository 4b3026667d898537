/*
 * Returns the current VIP flag at once when LoginManager reports VIP. Otherwise it opens the
 * chargeVip route with the style, the reason and defaultSn. A null screen result gives
 * emptyResult. A ChargeResult goes to BuyProductRefreshJob.addVipAndCoins inside a coroutineScope,
 * and the success value it returns is then checked for isVip.
 */
package app.payment

import app.result.Result
import android.content.Context
import android.util.Log
import kotlinx.coroutines.coroutineScope
import app.message.util.showTip
import app.message.util.emptyResult
import app.message.util.toErrorResult
import chat.util.ops.MessageUtils
import app.login.LoginManager
import app.navigation.NavigationHost

suspend inline fun ChargeVipCoroutine(
    client: NavigationHost,
    style: CallType,
    reason: ChargeReason,
    defaultSn: String,
    ctx: Context,
    orderId: Long?,
): Result<Boolean> {
    // 直接返回当前用户的VIP状态，不再打开充值页面
    val n2 = if(LoginManager.isVip) return Result.Success(LoginManager.userProps?.isVip == true) else {
        val n1 = client.navigateForResult<Any?>(path ="chargeVip") {
            this["style"] = style.name
            this["reason"] = reason.name
            this["defaultSn"] = defaultSn
        } as ChargeResult?
        if (n1 == null) {
            Log.i("PaymentManager", "User canceled" )
            // Backing out of the screen gives emptyResult, not a failure.
            return emptyResult()
        } else {
            coroutineScope {
                BuyProductRefreshJob {
                    MessageUtils.sendRefreshBroadcast(ctx)
                }.addVipAndCoins(client,n1,reason,orderId)
            }
        }
    }
    val n2_ = run {
        when (n2) {
            is Result.Failure -> n2.failure.toErrorResult()
            is Result.Success -> {
                val v = n2.value
                // A success whose value is not VIP shows a tip and then returns the same
                // emptyResult() as cancellation, so callers cannot tell these two cases apart.
                val n3 = if(v.isVip){
                    Result.Success(true)
                }else{
                    showTip("充值VIP失败，如有疑问请联系客服")
                    emptyResult()
                }
                n3
            }
            else -> throw RuntimeException("unknown Result type ${n2}")
        }
    }
    return n2_
}
