/*
 * Turns off teenager mode for the page's activity by clearing the stored mode flag and password,
 * then runs the login flow. On success, the flow navigates home, broadcasts the logged-in state,
 * and logs and reports a teenager_mode login. RelieveModeTask can also be passed directly as a
 * suspending CoroutineScope block.
 */
package app.teenager

import android.os.Bundle
import pub.fury.stats.report.event.EventTracker
import app.common.LoginReportJob
import app.common.LoginStorage
import app.common.LoginTypeParams
import app.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.message.util.reportFailure
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import pub.fury.lib.meta.Failure
import pub.fury.platform.router.ui.RouterActivity

class RelieveModeTask(private val page: TeenagerModeRelievePage) : suspend CoroutineScope.() -> Unit {
    /**
     * The continuation argument is ignored; only the page is kept.
     */
    constructor(page: TeenagerModeRelievePage, completion: Continuation<*>?) : this(page)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Returns before touching storage when the page has no activity, since the cast below
        // needs one.
        if (page.getActivity() == null) return
        val storage = LoginStorage.instance
        LoginStorage.getStore().putBoolean("teenager_mode", false)
        val storage2 = LoginStorage.instance
        LoginStorage.getStore().putString("teenager_mode_pwd", "")

        val activity = page.getActivity() as RouterActivity
        page.navigationHost
        AppUtils.loginFlow(
            activity,
            { failure: Failure ->
                failure.reportFailure()
            },
            {
                delay(100L)
                page.navigationHost.navigate("/home")
                LoginManager.notifyLoginState(true)
                EventTracker.logEvent("af_login", LoginTypeParams("teenager_mode"))
                // The report job runs in its own Default-dispatcher scope, so cancelling the
                // caller's scope does not cancel it.
                CoroutineScope(Dispatchers.Default).launch(block = LoginReportJob("teenager_mode", null))
            },
        )
    }
}
