/*
 * Reports each login to analytics twice, both carrying the login type's name: an "af_login" event
 * sent at once, then a "login" event sent from a background coroutine.
 */
package app.common

import pub.fury.stats.report.event.EventTracker
import pub.fury.stats.report.LoginType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun reportLogin(type: String) {
    EventTracker.track("af_login") {
        put("type", type)
    }
    // The new scope is never kept or cancelled, so reportLogin returns before the suspend event
    // has been sent.
    CoroutineScope(Dispatchers.Default).launch {
        EventTracker.trackSuspend("login") {
            put("login_method", type)
        }
    }
}

fun reportLoginType(type: LoginType) {
    reportLogin(type.name)
}

/** The login reports, as the login code calls them (AnaTitan.reportLoginType). */
object AnaTitan {
    fun reportLoginType(type: LoginType) = app.common.reportLoginType(type)
}
