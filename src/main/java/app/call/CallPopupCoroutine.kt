/*
 * Asks the server whether feedback is enabled for a call message. When it is and at least one
 * reason tag comes back, it shows a real-time "callFeedback" pop-up with the duration in seconds,
 * the remote user's info, both ids and the reasons. The class can also serve as a launchable
 * block: invoke starts run as a coroutine on the caller's continuation. Whether or not a pop-up
 * appears, run then resets CallHelper's current message and duration.
 */
package app.call

import app.message.util.safeRequest
import app.alert.helper.PopUpBase
import app.message.util.entityToUserInfo
import app.message.util.remoteUser
import com.garrerix.android.features.alert.helper.RealTimePopUpController
import pub.fury.im.domain.entity.EMessage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class CallPopupCoroutine(
    private val message: EMessage
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The pop-up's job as the block a scope launches (CallHelper). */
    constructor(message: EMessage, completion: Any?) : this(message)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        val chatId = message.chatId
        val messageId = message.messageId
        // A failed request becomes null through getOrNull. That skips the pop-up, but run still
        // reaches the reset at the end.
        val reasonResult = safeRequest { sid -> CallFeedbackReasonCoroutine(chatId, messageId).run(sid) }.getOrNull()
        val reasons = reasonResult?.tags ?: emptyList()
        if (reasonResult?.feedbackEnabled == true && reasons.isNotEmpty()) {
            val popupId = message.messageId.toString()
            // Integer division drops partial seconds, so 65400 ms becomes 65.
            val duration = (CallHelper.durationMillis / 1000).toInt()
            val userInfo = remoteUser(message).entityToUserInfo()
            val fields = mapOf(
                Pair("duration", duration),
                Pair("userInfo", userInfo),
                Pair("message_id", message.messageId),
                Pair("chat_id", message.chatId),
                Pair("reasons", reasons)
            )
            val popup = PopUpBase(
                popupId, "callFeedback", "callFeedback", fields
            )
            RealTimePopUpController.getInstance().showPopUp(popup)
        }
        // This runs on both paths, whether or not a pop-up was shown, so CallHelper's state is
        // cleared after every normal return.
        CallHelper.currentMessage = null
        CallHelper.durationMillis = 0L
    }
}
