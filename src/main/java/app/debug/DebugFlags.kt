package app.debug

/**
 * Switches of the app's logging: the master switch [enabled], one switch per log level, and a few per topic. Code
 * logs only when the switch of its level (or topic) is on. Warnings and errors are on; the rest is off.
 */
object DebugFlags {
    @JvmField var enabled: Boolean = false
    @JvmField var verbose: Boolean = false
    @JvmField var debug: Boolean = false
    @JvmField var info: Boolean = false
    @JvmField var warn: Boolean = true
    @JvmField var error: Boolean = true

    // Topics
    @JvmField var popupLogEnabled: Boolean = false
    @JvmField var debugPlayback: Boolean = false
    @JvmField var traceTcp: Boolean = false
    @JvmField var traceAuth: Boolean = false
    @JvmField var traceAuthJob: Boolean = false
    @JvmField var trace: Boolean = false
    @JvmField var logAuth: Boolean = false
    @JvmField var callLog: Boolean = false
    @JvmField var callWarnLog: Boolean = true
    @JvmField var billingLog: Boolean = false
    @JvmField var touchLog: Boolean = false
    @JvmField var packetLogEnabled: Boolean = false
    @JvmField var notifyLog: Boolean = false
    @JvmField var initLog: Boolean = false
    @JvmField var snowflakeLogEnabled: Boolean = false
    @JvmField var snowflakeWarnEnabled: Boolean = true
    @JvmField var reportLogging: Boolean = false
    @JvmField var messageChange: Boolean = false
    @JvmField var logUploadSuccess: Boolean = false
    @JvmField var logUploadFailure: Boolean = true
    @JvmField var logRouter: Boolean = false
    @JvmField var logIncomingCall: Boolean = false
    @JvmField var ENABLE_IM_DEBUG: Boolean = false
}
