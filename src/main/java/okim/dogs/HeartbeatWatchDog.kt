/*
 * Checks how long it has been since lastFeedTime and calls feedListener once the idle time exceeds
 * 92 seconds, which ends the loop. Otherwise it checks again after 5 s while the app is resumed,
 * or after 20 s when it is not. Callers feed the watchdog by updating lastFeedTime.
 */
package okim.dogs

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.fury.im.imsdk.impl.IMLifecycleObserver
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

class HeartbeatWatchDog : CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    var watchJob: Job? = null

    val feedCount= AtomicInteger(0)
    var lastFeedTime = System.currentTimeMillis()

    var feedListener: (suspend (idleTime: Long) -> Unit)? = null

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun startWatch() {

        watchJob?.cancel()
        watchJob = launch {
            val idle = System.currentTimeMillis() - lastFeedTime
            // Idle too long: report it instead of scheduling another check
            if (idle > 92000) {
                feedListener?.invoke(idle)
            } else {
                Log.v("OKIM/TCP", "check feed plan, already feed ${feedCount} times")
                delay(if (IMLifecycleObserver.INSTANCE.isResumed()) 5000L else 20000L)
                // Each check launches a new job that replaces watchJob, rather than looping inside
                // one job.
                startWatch()
            }
        }
    }
}
