package app.common

import core.kit.lib.analytics.EventTracker
import core.kit.lib.analytics.LoginType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun reportLogin(type: String) {
    EventTracker.track("af_login") {
        put("type", type)
    }
    // The "login" event runs in a new scope tied to no lifecycle, so it is never cancelled with
    // the caller.
    CoroutineScope(Dispatchers.Default).launch {
        EventTracker.trackSuspend("login") {
            put("login_method", type)
        }
    }
}

fun reportLoginType(type: LoginType) {
    reportLogin(type.name)
}
