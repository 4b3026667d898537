package app.config

import app.im.client.IMManager
import app.im.client2.ApiClientImpl

/** App-wide actions of the pages (the who-likes-me list asks for fresh badge counts once it has shown the likes). */
object AppConfig2 {
    /** Sends a heartbeat now: its answer carries the unread totals the badges show. */
    @JvmStatic
    fun refreshBadge() {
        val client = IMManager.DEFAULT.getInstance() as? ApiClientImpl ?: return
        if (client.isConnected()) client.startHeartbeat(0)
    }
}
