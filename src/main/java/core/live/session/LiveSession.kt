package core.live.session

import app.call.billing.CallManager2

/** The live session the user is in (a call): whether one runs, and ending it. */
object LiveSession {
    fun isActive(): Boolean = CallManager2.instance.isCallActive()

    fun close() = CallManager2.instance.stopCall()
}
