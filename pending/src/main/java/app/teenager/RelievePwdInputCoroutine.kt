package app.teenager

import android.os.Bundle
import app.analytics.EventTracker
import app.common.LoginReportJob
import app.common.LoginStorage
import app.common.LoginTypeParams
import app.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.message.util.reportFailure
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import pub.fury.lib.meta.Failure
import pub.fury.platform.router.ui.RouterActivity

class RelievePwdInputCoroutine(private val page: TeenagerModeRelievePage) {
    suspend fun run() {
        // Stop before touching stored state if the page has no activity.
        if (page.getActivity() == null) return
        val storage = LoginStorage.instance
        // The mode flag and stored password are cleared before the login flow starts, so they stay
        // cleared even when login fails.
        storage.store.putBoolean("teenager_mode", false)
        val storage2 = LoginStorage.instance
        storage2.store.putString("teenager_mode_pwd", "")

        val activity = page.getActivity() as RouterActivity
        page.navigationHost
        AppUtils.loginFlow(
            activity,
            { failure: Failure ->
                reportFailure(failure, false, 1)
            },
            {
                // Wait 100 ms before routing to /home.
                delay(100L)
                page.navigationHost.navigate("/home")
                LoginManager.notifyLoginState(true)
                EventTracker.logEvent("af_login", LoginTypeParams("teenager_mode"))
                // The login report runs in a new Default-dispatcher scope that is not tied to this
                // page.
                CoroutineScope(Dispatchers.Default).launch(block = LoginReportJob("teenager_mode", null))
            },
        )
    }
}
