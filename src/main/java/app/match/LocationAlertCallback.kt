/*
 * Stores the current time as the logged-in user's location-alert show time, skipping this with no
 * user, then runs the optional callback.
 */
package app.match

import app.login.LoginManager
import app.session.chat.ChatStorage as UserStore

class LocationAlertCallback(private val callback: (() -> Unit)?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val userId = LoginManager.uid
        if (userId != null) {
            UserStore.of(userId).putLong("refresh_location_alert_show_time", System.currentTimeMillis())
        }
        callback?.invoke()
    }
}
