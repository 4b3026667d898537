/*
 * Runs the VIP charge flow for the who-likes-me list: on success it refreshes the page's
 * relationship view model and its list view model, and on failure it shows the failure.
 */
package app.relationship

import android.content.Context
import kotlinx.coroutines.coroutineScope
import app.message.util.showFailure
import app.payment.CallType
import app.payment.ChargeVipCoroutine
import app.result.Result

internal class WhoLikeMeChargeVipJob(
    private val page: WhoLikeMeListPage,
    private val vipId: Long?,
) {
    suspend operator fun invoke(context: Context) {
        val chargeStore = page.getChargeStore()
        val callType = CallType.WHO_LIKE_ME
        // coroutineScope suspends until the charge flow yields a Result; location is empty and no
        // onResult callback is given.
        when (
            val result = coroutineScope(
                ChargeVipCoroutine(
                    chargeCoroutineStore = chargeStore,
                    callType = callType,
                    reason = callType.defaultReason(),
                    location = "",
                    activityContext = context,
                    vipId = vipId,
                    onResult = null,
                ),
            )
        ) {
            is Result.Success<*> -> {
                // The cast throws if the value isn't a Boolean; the flag itself is unused, so true
                // and false both refresh.
                result.value as Boolean
                page.getRelationshipViewModel().refresh()
                page.getViewModel().refresh()
            }

            is Result.Failure -> {
                result.failure.showFailure(true)
            }
        }
    }
}
