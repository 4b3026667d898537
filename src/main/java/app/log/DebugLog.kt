package app.log

import app.debug.DebugFlags

/** Whether the debug log is on (the app's debug flags). */
object DebugLog {
    val enabled get() = DebugFlags.debug
}
