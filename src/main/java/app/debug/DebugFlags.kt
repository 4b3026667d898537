/*
 * Holds the logging switches as plain mutable fields of one object, so a change made anywhere is
 * seen by every later check in the process. Java sees the @JvmField switches as static fields. The
 * @JvmStatic properties below hold no state of their own: each only reads and writes one base
 * switch. Setting isDebug or flag to true therefore also turns on enabled and every other name for
 * it.
 */
package app.debug

/**
 * Switches of the app's logging: the master switch [enabled], one switch per log level, and a few per topic. Code
 * logs only when the switch of its level (or topic) is on. Warnings and errors are on; the rest is off.
 */
object DebugFlags {
    /**
     * enabled has seven other names below: DebugEnabled, ENABLED, Enabled, IS_DEBUG, isDebug,
     * logEnabled and flag.
     */
    @JvmField var enabled: Boolean = false
    /**
     * verbose is also reached as logVerbose, verboseEnabled and verboseLog, and info as INFO,
     * infoEnabled and logInfo.
     */
    @JvmField var verbose: Boolean = false
    /**
     * Also reached as DEBUG, debugEnabled, debugLog, debugLogEnabled and logDebug.
     */
    @JvmField var debug: Boolean = false
    @JvmField var info: Boolean = false
    /**
     * warn has seven other names below, and error has four.
     */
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
    /**
     * Of the topic switches, only callWarnLog, snowflakeWarnEnabled and logUploadFailure start on.
     */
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

    // Other spellings of the switches above that callers use
    @JvmStatic @get:JvmName("getDebugEnabledFlag") @set:JvmName("setDebugEnabledFlag") var DebugEnabled: Boolean get() = enabled; set(value) { enabled = value }
    @JvmStatic var ENABLED: Boolean get() = enabled; set(value) { enabled = value }
    @JvmStatic var Enabled: Boolean get() = enabled; set(value) { enabled = value }
    @JvmStatic var IS_DEBUG: Boolean get() = enabled; set(value) { enabled = value }
    @JvmStatic var isDebug: Boolean get() = enabled; set(value) { enabled = value }
    @JvmStatic var logEnabled: Boolean get() = enabled; set(value) { enabled = value }
    @JvmStatic var DEBUG: Boolean get() = debug; set(value) { debug = value }
    @JvmStatic var debugEnabled: Boolean get() = debug; set(value) { debug = value }
    @JvmStatic var debugLog: Boolean get() = debug; set(value) { debug = value }
    @JvmStatic var debugLogEnabled: Boolean get() = debug; set(value) { debug = value }
    @JvmStatic var logDebug: Boolean get() = debug; set(value) { debug = value }
    @JvmStatic var INFO: Boolean get() = info; set(value) { info = value }
    @JvmStatic var infoEnabled: Boolean get() = info; set(value) { info = value }
    @JvmStatic var logInfo: Boolean get() = info; set(value) { info = value }
    @JvmStatic var WARN: Boolean get() = warn; set(value) { warn = value }
    @JvmStatic var warnEnabled: Boolean get() = warn; set(value) { warn = value }
    @JvmStatic var warnLogEnabled: Boolean get() = warn; set(value) { warn = value }
    @JvmStatic var logWarn: Boolean get() = warn; set(value) { warn = value }
    @JvmStatic var logWarnings: Boolean get() = warn; set(value) { warn = value }
    @JvmStatic var warnLog: Boolean get() = warn; set(value) { warn = value }
    @JvmStatic var warnings: Boolean get() = warn; set(value) { warn = value }
    /**
     * The getter and setter are renamed because DebugEnabled and debugEnabled, like ErrorEnabled
     * and errorEnabled, would otherwise compile to the same getDebugEnabled or getErrorEnabled
     * methods on the JVM.
     */
    @JvmStatic @get:JvmName("getErrorEnabledFlag") @set:JvmName("setErrorEnabledFlag") var ErrorEnabled: Boolean get() = error; set(value) { error = value }
    @JvmStatic var errorEnabled: Boolean get() = error; set(value) { error = value }
    @JvmStatic var errorLogEnabled: Boolean get() = error; set(value) { error = value }
    @JvmStatic var logError: Boolean get() = error; set(value) { error = value }
    @JvmStatic var logVerbose: Boolean get() = verbose; set(value) { verbose = value }
    @JvmStatic var verboseEnabled: Boolean get() = verbose; set(value) { verbose = value }
    @JvmStatic var verboseLog: Boolean get() = verbose; set(value) { verbose = value }
    /**
     * callLogEnabled is the one alias that points at a topic switch rather than at the master
     * switch or a level switch.
     */
    @JvmStatic var callLogEnabled: Boolean get() = callLog; set(value) { callLog = value }
    /**
     * flag is another name for the master switch enabled, not for any topic.
     */
    @JvmStatic var flag: Boolean get() = enabled; set(value) { enabled = value }
}
