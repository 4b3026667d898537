/*
 * Tears down the client: sets currentUserId to -1, cancels the pending, watchdog and auth jobs,
 * then disconnects and runs the callback when the connection's disconnect completes.
 */
package app.im.client2

import app.debug.DebugFlags
import android.util.Log

fun ApiClientImpl.runDisconnect(callback: ((ApiClientImpl) -> Unit)?) {
    if (DebugFlags.info) {
        Log.i("OKIM/CM", "disconnect")
    }
    currentUserId.set(-1)
    if (DebugFlags.info) {
        Log.i("OKIM/CM", "stop pending jobs")
    }
    pendingJob.get()?.cancel()
    watchDog!!.also {
        Log.d("OKIM/TCP", "kill heartbeat dog ${it.watchJob}")
        it.watchJob?.cancel()
    }
    authJob.get()?.cancel()
    withConnection { connection ->
        connection.disconnect {
            callback?.invoke(this)
        }
    }
}
