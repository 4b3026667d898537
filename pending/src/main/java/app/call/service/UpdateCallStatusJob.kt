/*
 * Passes the given call status and nullable reason to the shared CallViewModel, with a warning log
 * when enabled.
 */
package app.call.service

import app.debug.DebugFlags
import android.util.Log
import app.call.billing.CallViewModel
import pb.Session
import pub.fury.im.features.conversation.session.call.service.RtcFGService

class UpdateCallStatusJob(
    private val service: RtcFGService,
    private val status: Session.Chat2CallStatus, private val reason: String?,
) {
    suspend fun run() {
        if (DebugFlags.warnEnabled) {
            Log.w("OKIM/CALL", "updateCallStatus #2")
        }
        // The call id is read from service.callInfo when run executes, not at construction.
        CallViewModel.instance.updateCallStatus(service.callInfo.id, status, reason)
    }
}
