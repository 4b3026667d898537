/*
 * Opens the client's connection and wires its follow-up work. After prepare(), a missing bridge or
 * connection info skips connecting; otherwise one shared connection is built under a lock and
 * connected. Whatever the connect result, its callback ends with an auth check, scheduleGuard()
 * and the caller's callback, and the early exit also schedules the guard.
 */
package app.im.client2

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import app.bridge.BridgeHolder
import app.party.model.ConfigHolder
import app.message.util.describeFailure

fun ApiClientImpl.runConnect(callback: ((ApiClientImpl) -> Unit)?) {
    if (DebugFlags.info) {
        Log.i("OKIM/CM", "start connect")
    }
    prepare()
    // With no bridge or connection info there is nothing to connect to, so the caller's callback
    // runs at once and the guard is scheduled instead.
    if (BridgeHolder.bridge == null || ConfigHolder.Default.connectionInfo == null) {
        if (DebugFlags.info) {
            Log.i("OKIM/CM", "host not initialized. connect abort, start guard.")
        }
        callback?.invoke(this)
        scheduleGuard()
        return
    }
    // Locking on the client keeps two concurrent connects from building two connections; an
    // existing connection is reused with the handlers it already has.
    val conn = synchronized(this) {
        connection ?: ConnectionImpl(this@runConnect.host, this@runConnect.port).also {
            it.pushHandler = PushHandler(this)
            it.statusListener = StatusHandler(this)
            connection = it
        }
    }
    if (DebugFlags.info) {
        Log.i("OKIM/CM", "connecting")
    }
    conn.connect(connectOptions) {
        if (it is Result.Success) {
            val connected = it.value
            lastActive.set(System.currentTimeMillis())
            connected.getSession()?.setStateListener(SessionHandler(this))
            if (DebugFlags.info) {
                Log.i("OKIM/CM", "connected")
            }
            // start heart beat and dog work
            if (DebugFlags.info) {
                Log.i("OKIM/CM", "on start heartbeat")
            }
            startHeartbeat(1000)
            if (DebugFlags.info) {
                Log.i("OKIM/CM", "on start watch dog")
            }
            val dog = watchDog!!
            // The feed time is set before startWatch(), so the watch starts from the moment of
            // connecting.
            dog.lastFeedTime = System.currentTimeMillis()
            Log.d("OKIM/TCP", "heartbeat dog born at ${dog.lastFeedTime}")
            dog.startWatch()
        }
        // error case
        if (it is Result.Failure) {
            val failure = it.failure
            if (DebugFlags.error) {
                Log.e("OKIM/TCP/CM", "on connecting failed. ${failure.describeFailure()}", null)
            }
        }
        // This check runs after success and failure alike; an auth job that is still active is
        // left alone rather than scheduled a second time.
        if (isUnauthorized()) {
            val ajob = authJob.get()
            if (DebugFlags.debug) {
                Log.d("OKIM/TCP/CM", "gotcha not authorized")
            }
            if (ajob?.isActive == true) {
                if (DebugFlags.debug) {
                    Log.d("OKIM/TCP/CM", "auth job active, wait to finish")
                }
            } else {
                if (DebugFlags.debug) {
                    Log.d("OKIM/TCP/CM", "auth job inactive, schedule auth job now")
                }
                scheduleAuthJob()
            }
        }
        if (DebugFlags.info) {
            Log.i("OKIM/CM", "on start guard")
        }
        scheduleGuard()
        callback?.invoke(this)
    }
}
