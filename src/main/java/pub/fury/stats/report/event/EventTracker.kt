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
}
