package pub.fury.im.call

import app.call.billing.CallManager

/** Whether a call may be started now (CallManager's call state): the chat's call button shows while it is true. */
object CallState {
    val status get() = CallManager.callState
}
