package app.common

import pub.fury.stats.report.event.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Parameters of the "af_login" event: the login [type]. */
class LoginTypeParams(private val type: String) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params["type"] = type
    }
}

/** Reports a login of [type] as the "login" event (run off the caller's lifecycle). */
class LoginReportJob(private val type: String, completion: Continuation<*>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EventTracker.trackSuspend("login") {
        put("login_method", type)
    }
}
