package pub.fury.stats.report.event

import android.util.Log
import app.debug.DebugFlags

/**
 * The app's event tracking (events with their parameters). No analytics vendor is named by the code and none runs
 * here: events are only logged (DebugFlags.debug), nothing is recorded or sent.
 */
object EventTracker {
    @JvmStatic
    @JvmOverloads
    fun track(event: String, params: (MutableMap<String, Any?>.() -> Unit)? = null) {
        val values = LinkedHashMap<String, Any?>()
        params?.invoke(values)
        if (DebugFlags.debug) Log.d("EVENT", "$event $values")
    }

    @JvmStatic
    suspend fun trackSuspend(event: String, params: (MutableMap<String, Any?>.() -> Unit)? = null) = track(event, params)

    // Other spellings the callers use
    @JvmStatic
    val instance: EventTracker get() = this

    /** An event of the user [userId]. */
    @JvmStatic
    fun track(event: String, userId: Long, params: (MutableMap<String, Any?>.() -> Unit)? = null) =
        track(event) { put("uid", userId); params?.invoke(this) }

    @JvmStatic
    fun logEvent(event: String, params: (MutableMap<String, Any?>.() -> Unit)?) = track(event, params)

    @JvmStatic
    fun report(event: String, params: (MutableMap<String, Any?>.() -> Unit)?) = track(event, params)

    @JvmStatic
    suspend fun reportSuspend(event: String, params: (MutableMap<String, Any?>.() -> Unit)?) = track(event, params)

    @JvmStatic
    fun trackEvent(event: String, params: (MutableMap<String, Any?>.() -> Unit)?) = track(event, params)

    @JvmStatic
    suspend fun trackEventSuspend(event: String, params: (MutableMap<String, Any?>.() -> Unit)?) = track(event, params)
}
