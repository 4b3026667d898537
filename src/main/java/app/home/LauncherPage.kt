/*
 * Runs the launch splash screen and steers the user either to registration or straight to the home
 * screen. The work starts once the view is created and runs in one fixed order: privacy consent,
 * one-time startup tasks, permission check, the upgrade prompt, attribution and global config, the
 * SDK id, then a stored-session login. Any step can stop the chain, either by scheduling an exit
 * through delayExit or by simply returning. splashStartMillis is set when the view is created and
 * read before navigating, so the splash stays visible for at least two seconds.
 */
package app.home

import app.debug.DebugFlags
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.ViewIds
import app.bridge.BridgeHolder
import app.call.rtc.RtcModule
import app.common.LoginStorage
import app.lifecycle.TaskQueue
import app.login.LoginManager
import dev.chrisbanes.insetter.applyInsetter
import app.message.util.reportFailure
import app.message.util.showTip
import app.navigation.base.AppContext
import app.navigation.base.BaseFragment2
import app.party.model.ClientHost
import app.util.AppUtils
import app.party.model.UserSession
import app.wechat.AppEnvironment
import pub.fury.stats.report.event.EventTracker
import com.garrerix.android.R
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.features.teenager.TeenagerEnabledFailure
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import pub.fury.lib.meta.Failure

class LauncherPage : BaseFragment2() {

    override fun onReleased() {
    }

    override val layoutId: Int
        get() = R.layout.activity_splash

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Start time of the splash in epoch milliseconds, or -1 before onViewCreated assigns it.
     */
    private var splashStartMillis: Long = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val root = view.findViewById<FrameLayout>(ViewIds.root)
        root.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }

        val splash = view.findViewById<ImageView>(ViewIds.splashImageView)
        splash.scaleType = ImageView.ScaleType.CENTER_CROP
        splash.setImageResource(R.drawable.bg_splash)
        val version = view.findViewById<TextView>(ViewIds.versionText)
        version.text = "V1.2.2"
        splashStartMillis = System.currentTimeMillis()
        // Begins the startup chain only while the fragment is at least CREATED; with no attached
        // context nothing runs.
        lifecycleScope.launchWhenCreated {
            val ctx = context
            if (ctx != null) grantPermissionFirst(ctx)
        }
    }

    /**
     * Waits out whatever remains of the two seconds. For example, if 500 ms have passed, it delays
     * 1,500 ms; if 2,300 ms have passed, it returns at once.
     */
    private suspend fun ensureMinimalSplashDisplay(startMillis: Long) {
        val elapsed = System.currentTimeMillis() - startMillis
        val minimumDisplay = 2_000L

        if (elapsed < minimumDisplay) {
            delay(minimumDisplay - elapsed)
        }
    }

    private suspend fun grantPermissionFirst(c: Context) {
        val activity = activity as? AppContext ?: return

        AppUtils.initRouter("6")

        // Consent is asked only when the stored "privacy_show" flag is false. Declining schedules
        // an exit and ends the chain.
        val granted = LoginStorage.getStore().getBoolean("privacy_show", false)
        if (!granted) {
            val result = AppUtils.confirmPrivacy(navigationHost)
            if (!result) {
                AppUtils.initRouter("7")
                delayExit()
                return
            }
        }

        // The started flag keeps TaskQueue.startTasks from running twice. The tasks are started on
        // the main dispatcher.
        if (!TaskQueue.started.get()) {
            withContext(Dispatchers.Main) {
                TaskQueue.startTasks(c)
            }
        }

        AppUtils.initRouter("12")
        // When the check fails, the method returns without navigating, so the splash stays on
        // screen.
        val requirements = ClientHost.checkGranted(activity)

        if (!requirements) {
            AppUtils.initRouter("12+")
            return
        }
        AppUtils.initRouter("10+")
        onPermissionGranted(c, activity)
    }

    private suspend fun onPermissionGranted(c: Context, ctx: AppContext) {
        RtcModule.bridge.get().init(c)
        // Each of these helpers returns true when it has already scheduled an exit, and the login
        // flow must not go on after that.
        if (initAppHost(ctx)) return
        if (initAppConfig()) return

        val id = UserSession.getWeChatConfig()?.appId

        if (id != null) {
            if (DebugFlags.verbose) Log.i("INIT", "wechat sdk initialized. id -> $id")
            AppEnvironment.appId = id
            AppEnvironment.init(ctx)
            if (DebugFlags.debug) Log.d("WECHAT", "init wechat sdk")
        }

        if (DebugFlags.verbose) Log.i("INIT", "app config initialized.")

        AppUtils.initRouter("17")
        // Going to registration needs only one of two things: no earlier login, or an empty or
        // null session id.
        val hasLoggedInBefore = LoginManager.hasLoggedInBefore.value
        if (!hasLoggedInBefore) {
            fallbackToRegister("18+")
            return
        }

        AppUtils.initRouter("18")
        val sid = LoginManager.sessionId
        if (sid.isNullOrEmpty()) {
            fallbackToRegister("18+")
            return
        }

        AppUtils.initRouter("19")
        ctx.prepare()
        // A TeenagerEnabledFailure sends the user to the intercept screen. Any other failure is
        // reported and falls back to registration, and success goes to home.
        AppUtils.loginFlow(
            ctx,
        onFailure = { failure ->
            if (failure is TeenagerEnabledFailure) {
                AppUtils.initRouter("19+++")
                navigationHost.navigate("/teenagerIntercept")
            } else {
                failure.reportFailure()
                fallbackToRegister("19+")
            }
        },
        onSuccess = {
            autoLoginSuccess("19++")
        })
    }

    private suspend fun initAppConfig(): Boolean {
        AppUtils.initRouter("16")
        // Suspends until the attribution callback resumes the continuation. The resumed value is
        // not used afterwards, so this only orders the attribution ahead of loading the global
        // config.
        suspendCancellableCoroutine<String?> { continuation ->
            val c = requireContext()
            val sidGetter: suspend () -> String? = { LoginManager.sessionId }
            val callback: suspend (String?) -> Unit = {
                if (DebugFlags.verbose) {
                    Log.i("ATTRIBUTION", "on app attribution loaded. $it")
                }
                continuation.resume(it)
            }

            // Flavor suffix of the application id, e.g. ".huawei"
            val packageName = BridgeHolder.bridge.getAppName().removePrefix(c.packageName).lowercase(Locale.US)
            // The suffix is the app name minus this package's name, lowercased with Locale.US so
            // the comparison does not depend on the device locale.
            if (packageName == ".huawei") {
                CoroutineScope(Dispatchers.IO).launch {
                    huaweiAttribution(2_000, c, sidGetter, callback)
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    defaultAttribution(callback)
                }
            }
        }

        // A failed config load shows its message and schedules an exit. The true result then tells
        // the caller to stop.
        val failure = AppUtils.loadGlobalConfig().failureOrNull()

        return if (failure != null) {
            AppUtils.initRouter("16+")
            showTip(failure.message)
            delayExit()
            true
        } else false
    }

    /**
     * Runs on the fragment's own launch and returns at once. The app exits about one second later,
     * so a tip shown just before stays visible.
     */
    private fun delayExit() {
        launch {
            AppUtils.initRouter("-1")
            delay(1_000)
            AppUtils.exitApp()
        }
    }

    private suspend fun fallbackToRegister(
        logMsg: String
    ) {
        ensureMinimalSplashDisplay(splashStartMillis)
        AppUtils.initRouter(logMsg)
        navigationHost.navigate("/register")
    }

    /**
     * Type 1 offers an optional upgrade and type 2 a forced one. With type 2, any result other
     * than true, including null, ends in an exit; with type 1, a decline goes on to initIm.
     */
    private suspend fun initAppHost(ctx: AppContext): Boolean {
        AppUtils.initRouter("13")
        ClientHost.loadUpgradeInfo()
        when (ClientHost.upgradeInfo?.type) {
            1, 2 -> {
                AppUtils.initRouter("14")
                val force = ClientHost.upgradeInfo?.type == 2

                val response = navigationHost.navigateForResult<Boolean>("upgrade")
                if (response != true && force) {
                    AppUtils.initRouter("14+")
                    delayExit()
                    return true
                }
            }
            else -> {
                // no upgrade
            }
        }

        AppUtils.initRouter("15")
        (ctx as? MainActivity)?.initIm()
        return false
    }

    /**
     * Navigates before publishing the login state. The tracking event is sent on a separate scope
     * on the Default dispatcher, so it does not hold up navigation.
     */
    private suspend fun autoLoginSuccess(logMsg: String) {
        ensureMinimalSplashDisplay(splashStartMillis)
        AppUtils.initRouter(logMsg)
        navigationHost.navigate("/home")
        LoginManager.notifyLoginState(true)
        CoroutineScope(Dispatchers.Default).launch {
            EventTracker.track("auto_login", null)
        }
    }

}
