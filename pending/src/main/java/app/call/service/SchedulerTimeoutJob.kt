package app.call.service

import app.debug.DebugFlags
import android.util.Log
import app.analytics.CallEventType
import app.analytics.EventTracker
import app.chat.session.ChatTypeTargetArgs
import kotlinx.coroutines.delay
import app.message.util.getMessageSendUser
import app.message.util.getRemoteUser
import app.message.util.remoteUser
import app.message.util.showResToast
import app.res.StringResources
import pb.Session
import pub.fury.im.features.conversation.session.call.service.RtcFGService

/**
 * Job to handle call end by timeout: waits for [timeoutMillis], then, if the call is not connected,
 * sends the timeout call event and ends the call.
 */
class SchedulerTimeoutJob(
    private val service: RtcFGService,
    private val timeoutMillis: Long,
) {
    suspend fun run() {
        delay(timeoutMillis)
        // Checked only after the full wait, so a call that connected during the delay is left
        // running.
        if (!service.connected) { // handle timeout
            EventTracker.track(
                "cancel_call_receive", ChatTypeTargetArgs(
                    CallEventType.Timeout,
                    service.message.chatId, service.callInfo.remoteUser().remoteUid
                )
            )
            if (DebugFlags.verboseEnabled) {
                Log.v("OKIM/CALL", "timeout job tick, update call status to timeout and exit room")
            }
            // Both branches end the call with the same Timeout status. Only the reason string
            // differs, and the toast appears only when the call message was sent by the local
            // user.
            if (service.callInfo.getMessageSendUser() != service.callInfo.getRemoteUser()) {
                service.endCall(Session.Chat2CallStatus.Chat2CallStatus_Timeout, "REMOTE_ANSWER_TIMEOUT")
                showResToast(StringResources.call_status_msg_remote_answer_timeout, false)
            } else {
                service.endCall(Session.Chat2CallStatus.Chat2CallStatus_Timeout, "ANSWER_TIMEOUT")
            }
        }
    }
}
