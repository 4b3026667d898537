/*
 * Updates the call button's duration label once per second while callState reports active, showing
 * the time since startTime through formatDuration. If the call is inactive at start, nothing is
 * written. Otherwise the first update comes one second in.
 */
package app.call

import app.navigation.base.AppContext
import app.call.billing.elapsedSince
import app.call.billing.formatDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.garrerix.android.features.session.call.CallFab

class CallFabTimerCoroutine(
    private val fab: CallFab,
    private val callState: AppContext,
    private val startTime: Long,
) {
    /**
     * Drops completion and delegates to the primary constructor.
     */
    constructor(fab: CallFab, callState: AppContext, startTime: Long, completion: Any?) : this(fab, callState, startTime)

    suspend fun run() {
        if (!callState.isActive) return
        delay(1000)
        while (true) {
            val elapsed = elapsedSince(startTime)
            fab.durationText.text = formatDuration(elapsed)
            // The check comes after the write, so the label still gets one last update in the pass
            // where the call has gone inactive.
            if (!callState.isActive) break
            delay(1000)
        }
    }
}
