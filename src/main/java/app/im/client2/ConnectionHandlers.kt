package app.im.client2

import android.util.Log
import app.debug.DebugFlags
import app.im.client.Channel
import app.im.client.ConnectionCallback

/**
 * State changes of a connection while it connects: passed on to every ConnectionCallback.
 */
class StatusHandler(private val client: ApiClientImpl) : (Channel.ConnectionState) -> Unit {
    override fun invoke(p1: Channel.ConnectionState) {
        if (DebugFlags.info) {
            Log.i("OKIM/CM", "connection state ${p1.name} of ${client.host}:${client.port}")
        }
        ConnectionCallback.DEFAULT.onStateChanged(p1)
    }
}

/**
 * State changes of a connected session: passed on to every ConnectionCallback; once the session
 * is closed, its authorization is gone.
 */
class SessionHandler(private val client: ApiClientImpl) : (Channel.ConnectionState) -> Unit {
    override fun invoke(p1: Channel.ConnectionState) {
        if (p1 == Channel.ConnectionState.DISCONNECTED) {
            client.currentUserId.set(-1)
        }
        ConnectionCallback.DEFAULT.onStateChanged(p1)
    }
}
