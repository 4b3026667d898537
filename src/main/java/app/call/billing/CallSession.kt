package app.call.billing

import pub.fury.im.domain.entity.EMessage

/** What CallManager hands a finished call to: the call-message filters (CallNotifyFilter). */
typealias OnCallFinish = CallNotifyFilter

/** The call session as CallManager names it: CallManager2. */
typealias CallSession = CallManager2

/**
 * The call in progress: its message while a call runs (set when a call starts, cleared when it ends). The call service
 * (RtcFGService) and its UI are the calls' part; here only what the start, logout and billing read.
 */
object CallManager2 {
    @JvmField
    val instance = this

    @JvmField
    @Volatile
    var pendingMessage: EMessage? = null

    fun isCallActive(): Boolean = pendingMessage != null

    /** Ends the call in progress (logout, a new login). */
    fun stopCall() {
        pendingMessage = null
    }
}
