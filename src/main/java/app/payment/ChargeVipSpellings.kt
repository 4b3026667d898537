package app.payment

import android.content.Context
import app.navigation.NavigationHost
import app.result.Result
import kotlinx.coroutines.CoroutineScope

/**
 * The VIP charge (ChargeVipCoroutine) as a block for `coroutineScope(..)`, in the argument names the who-likes-me
 * charge job passes: the host opening the charge page, its style and reason, the default product, the context, the
 * user it is for. [onResult] is not called (the job reads the result).
 */
fun ChargeVipCoroutine(
    chargeCoroutineStore: NavigationHost,
    callType: CallType,
    reason: ChargeReason,
    location: String,
    activityContext: Context,
    vipId: Long?,
    onResult: ((Boolean) -> Unit)?,
): suspend CoroutineScope.() -> Result<Boolean> = {
    ChargeVipCoroutine(chargeCoroutineStore, callType, reason, location, activityContext, vipId)
}

/** The VIP charge in the form the WeChat exchange modal runs it: `ChargeVipCoroutine(navigationHost = .., peerUid = ..).run()`. */
fun ChargeVipCoroutine(navigationHost: NavigationHost, callType: CallType, callReason: ChargeReason, callerId: String, context: Context, peerUid: Long) =
    ChargeVipRun { ChargeVipCoroutine(client = navigationHost, style = callType, reason = callReason, defaultSn = callerId, ctx = context, orderId = peerUid) }

class ChargeVipRun(private val charge: suspend () -> Result<Boolean>) {
    suspend fun run() = charge()
}

/** The VIP charge as the visitor list runs it: `coroutineScope(ChargeVipTask(host, CallType.WHO_SEE_ME, reason, "", ctx, uid))`. */
fun ChargeVipTask(host: NavigationHost, callType: CallType, reason: ChargeReason, defaultSn: String, context: Context, userId: Long?) =
    ChargeVipCoroutine(host, callType, reason, defaultSn, context, userId, null)

/** The paid say-hi under the name the visitor list uses. */
typealias SayHiTask = PaySayHiCoroutine
