/*
 * Waits five minutes in one-minute steps, then queues the check-in popup on the real-time popup
 * controller and logs this in debug builds.
 */
package app.home

import app.debug.DebugFlags
import android.util.Log
import app.alert.helper.PopUpBase
import com.garrerix.android.features.alert.helper.RealTimePopUpController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class PlaygroundCheckInLoop(
    private val scope: CoroutineScope,
    private val checkIn: PopUpBase,
) {
    suspend fun run() {
        repeat(5) {
            delay(60 * 1000)
            // The delay checks only the running coroutine; this throws once the passed scope is
            // cancelled, so the popup is never queued.
            scope.ensureActive()
        }
        RealTimePopUpController.instance.add(checkIn)
        if (DebugFlags.isDebug) {
            Log.d("PLAYGROUND", "add check in to popup controller")
        }
    }
}
