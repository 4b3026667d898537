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
