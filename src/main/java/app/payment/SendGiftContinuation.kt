/*
 * Sends a gift for the logged-in session. If the send fails because coins are short, it obtains a
 * charge result, either from chargeFlow or from the "chargeCoins" screen, and runs
 * BuyProductRefreshJob with it. It returns a login or refresh error, an empty result on cancel,
 * the send failure unchanged, or Success(Unit).
 */
package app.payment

import app.message.util.emptyResult
import app.result.Result
import android.content.Context
import android.util.Log
import app.debug.DebugFlags
import app.features.payment.PaymentApi
import app.login.LoginManager
import app.message.util.*
import app.navigation.NavigationHost
import app.util.AppUtils
import com.garrerix.android.payment.ChargeCoinsResult
import pub.fury.im.common.error.ApiFailure
import pub.fury.im.common.error.LoginStateFailure
import pub.fury.platform.conf.GiftSpec

suspend fun sendGiftContinuation(giftId: Long, giftSpec: GiftSpec, quantity: Int, price: Long, expiredAt: Long?, chargeFlow: (suspend (Context) -> ChargeCoinsResult?)?, client: NavigationHost, context: Context, onSuccess: ((Int) -> Unit)?): Result<*> {
    val sid = LoginManager.sessionId
    // With no session id the API is never called.
    if (sid.isNullOrEmpty()) {
        return toErrorResult(LoginStateFailure("sid == null"))
    }
    val res = asyncCoroutine {
        // toInt() keeps only the low 32 bits of giftId, so ids beyond the Int range change value.
        PaymentApi.fetchInstance().sendGift(sid, giftId.toInt(), giftSpec.id, quantity, price, expiredAt)
    }
    if (res is Result.Success<*>) {
        // Called only for its effect after a successful send; its return value is not used here.
        LoginManager.getLoginInfo()
        if (DebugFlags.enabled) {
            val name = giftSpec.name
            Log.i("PaymentManager", "send gift [$name] done")
        }
    }
    if (res is Result.Failure) {
            val f = res.failure
            // 60041: not enough coins to send the gift
            if (f is ApiFailure && f.code == 60041) {
                // show charge dialog
                val chargeResult = if (chargeFlow != null) {
                    chargeFlow.invoke(context)
                } else {
                    // The screen receives the gift's coin cost and the GIFT reason. A non-null
                    // result must be a ChargeCoinsResult, or the cast throws.
                    client.navigateForResult<Any?>("chargeCoins", setup = {
                        put("style", "GIFT")
                        put("coins", giftSpec.coins)
                        put("reason", CallType.GIFT.getServerName().name)
                    })?.let { result ->
                        result as ChargeCoinsResult
                    }
                }?: run {
                    if (DebugFlags.enabled) {
                        Log.i("PaymentManager", "user canceled")
                    }
                    // This returns early with nothing charged and onSuccess not called.
                    return emptyResult()
                }
                val result = BuyProductRefreshJob(context, client, chargeResult, ChargeReason.GIFT, giftId).run()
                // A non-null first element of the pair is the refresh job's error.
                val left = result.toPair().first
                if (left != null) {
                    return toErrorResult(left)
                }

                // Runs only after a successful charge, not after a direct successful send, and
                // receives the current login level.
                onSuccess?.invoke(LoginManager.level)

            }
        }

    // The charge branch does not change res, so a failed send returns its original failure even
    // after charging.
    return if (res is Result.Failure) {
        res
    } else {
        Result.Success(Unit)
    }
}
