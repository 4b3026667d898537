/*
 * Opens the in-call coin charge screen through the navigation host, unless the host already has
 * that route. It sends the minutes, a zero coin count, the call style and the charge reason
 * derived from that style. A non-null ChargeCoinsResult is passed to
 * BuyProductRefreshJob.addVipAndCoins inside a coroutineScope, along with a lambda that sends a
 * refresh broadcast.
 */
package app.payment

import app.result.Result
import android.content.Context
import android.util.Log
import kotlinx.coroutines.coroutineScope
import app.message.util.toErrorResult
import chat.util.ops.MessageUtils
import pub.fury.im.common.error.CancelFailure
import app.navigation.NavigationHost
import com.garrerix.android.payment.ChargeCoinsResult

/**
 * 通话中充值金币的流程
 */
suspend inline fun ChargeCoinsInCallCoroutine(
    client: NavigationHost,
    isVideo: Boolean,
    minutes: Int,
    ctx: Context,
    orderId: Long,
): Result<Boolean> {
    // If the host already has this route, a second charge screen is not opened and the cancelled
    // result is returned.
    if (client.hasRoute("chargeCoinsInCall"))
        return MessageUtils.cancelledResult()
    val style = when (isVideo) {
        true -> CallType.VIDEO
        false -> CallType.CALL
    }
    val reason = style.toChargeReason()
    val n2 = run {
        val n1 = client.navigateForResult<Any?>(path ="chargeCoinsInCall"){
            this["minutes"] = minutes
            this["coins"] = 0
            this["style"] = style.name
            this["reason"] = reason.name
        } as ChargeCoinsResult?
        if (n1 == null) {
            Log.i("PaymentManager", "User canceled")
            return CancelFailure().toErrorResult()
        }
        coroutineScope {
            BuyProductRefreshJob {
                MessageUtils.sendRefreshBroadcast(ctx)
            }.addVipAndCoins(client,n1,reason,orderId)
        }
    }
    // A failure passes through as it is, while any success becomes Success(true) and its value is
    // dropped.
    val n2_ = run {
        when (n2) {
            is Result.Failure -> n2 as Result<Boolean>
            is Result.Success -> Result.Success(true)
        }
    }
    return n2_
}
