package app.im.core.feature.chat.session.call

import android.content.Context
import app.call.billing.CallManager2
import app.call.billing.CallViewModel
import app.call.billing.lackOfCoins
import app.call.billing.shouldChargeNotify
import app.call.billing.trackCallEventAsync as track
import pb.Session
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.features.user.CallConsumeResp

// The call helpers of app.call.billing under the package the call service imports them from.

fun getCallStatusText(context: Context, status: Session.Chat2CallStatus) = app.call.billing.getCallStatusText(context, status)
fun EMessage.isLackOfCoins() = lackOfCoins()
fun EMessage.shouldNotifyCoinCharge(resp: CallConsumeResp) = shouldChargeNotify(resp)
fun EMessage.trackCallEventAsync(eventName: String, block: (MutableMap<String, Any>.() -> Unit)? = null) =
    track(eventName, block)

/** Sends a new status of a call (answer, refuse, end) for the call message of that id. */
object CallApi {
    suspend fun updateCallStatus(messageId: Long, status: Session.Chat2CallStatus, reason: String) {
        // The running call's own message answers for itself (its local id may not be the stored row's yet).
        val current = listOfNotNull(CallManager2.currentMessage, CallManager2.pendingMessage).firstOrNull { it.id == messageId }
        if (current != null && current.content.call.status.number <= 2) CallViewModel.syncCallStatus(current, status, reason)
        else CallViewModel.updateCallStatus(messageId, status, reason)
    }
}
