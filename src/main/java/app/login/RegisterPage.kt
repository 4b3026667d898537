/*
 * Builds the sign-up screen, where the user picks a sex, accepts the privacy terms and starts one
 * of three sign-in paths: one-tap phone-number auth through the gateway auth SDK, WeChat, or the
 * regular mobile login page. Each sign-in button first checks the privacy box, and if it is
 * unticked, showPrivacyDialogOrNot decides whether the action may run at all. The sex field, kept
 * by updateSexIcons, is passed on to both requestAuth and the mobile login route. After a one-tap
 * success the session ID and user ID go into LoginManager before loginFlow navigates home, and
 * most failures fall back to the mobile login page. wechatLoginPending, loginInterceptShown and
 * LoginManager.isVip decide whether back sends the task to the background or opens an intercept
 * page.
 */
package app.login

import app.debug.DebugFlags
import app.result.Result
import app.party.model.ConfigHolder
import app.navigation.base.BaseFragment2
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.garrerix.android.R
import app.party.model.UserSession
import app.ui.dialog.confirm.RouterAction
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import kotlinx.android.synthetic.main.page_register.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.fury.login.mobauth.MobAuthCancel
import pub.fury.login.mobauth.MobAuthSdkError
import pub.fury.login.mobauth.MobAuthSdkFailure
import pub.fury.login.mobauth.MobAuthTokenEmptyFailure
import pub.fury.platform.router.ui.RouterActivity
import app.common.AnaTitan
import app.common.LoginStorage
import app.message.util.decorateUrl
import app.message.util.doOnApplyWindowInsets
import app.message.util.reportFailure
import app.net.ApiEnvironment
import app.util.AppUtils.buildTermsSpan
import app.util.AppUtils.loginFlow
import app.util.AppUtils.showToast
import app.util.AppUtils.showToastRes
import app.wechat.AppEnvironment
import core.base.auth.phone.AuthAction
import core.base.auth.phone.PhoneAuthManager
import pub.fury.stats.report.LoginType

/**
 * Fragment for the sign-up screen, whose click handlers each run their work in a coroutine and
 * block repeat taps on the view for 500 ms.
 */
class RegisterPage() : BaseFragment2() {
    override val layoutId = R.layout.page_register
    /**
     * 1 shows the man icon as selected and any other value shows the woman icon; the value is sent
     * with both login paths.
     */
    var sex = 1
    /**
     * Makes the incoming "message" argument toast show once per fragment instance, even though
     * onViewCreated runs again whenever the view is recreated.
     */
    var messageShown = false
    /**
     * Set when a WeChat request starts and cleared by its callback or by onWechatAuthorized; while
     * it is true, back sends the task to the background.
     */
    private var wechatLoginPending = false
    /**
     * A plain JVM field, so Java code can set it; once it is true, back no longer opens the
     * intercept page.
     */
    @JvmField var loginInterceptShown = false
    private var loginAttempts = 0
    /**
     * Started in onResume and cancelled in onPause and onDestroyView; it is replaced on each
     * resume, so at most one job is kept.
     */
    private var authJob: Job? = null
    var checkedOnce = false
    var randomPeopleCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!messageShown) {
            messageShown = true
            val message = arguments?.getString("message").orEmpty()
            showToast(message, true)
        }

        // Sets the root's top padding to zero so content draws under the status bar, keeps the
        // other paddings, and returns the insets unchanged so child views still receive them.
        registerRoot.doOnApplyWindowInsets { v, insets, _ ->
            v.setPadding(v.paddingLeft, 0, v.paddingRight, v.paddingBottom)
            insets
        }
        agreementBottomTip.apply {
            // The span carries clickable term links built with the router; without the
            // LinkMovementMethod set below, taps on those spans would do nothing.
            text = view.context.buildTermsSpan(
                router,
                getString(R.string.registerAgreementTip)
            )
            linksClickable = true
            movementMethod = LinkMovementMethod()
        }

        // Restores the icons from the sex field, which holds 1 on first creation and keeps the
        // last choice when the view is recreated.
        updateSexIcons(sex)
        // Runs RandomPeopleCountJob for this page inside the fragment's own coroutine scope.
        launch { RandomPeopleCountJob(this@RegisterPage)(this) }
        // Each click disables the view for 500 ms so repeated taps are dropped
        sexWomanContainer?.let { container ->
            container.setOnClickListener {
                container.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // Choosing woman goes through the selectSex page, and only an explicit true
                    // switches sex to 2; false, or null when the page is dismissed, leaves the
                    // current choice.
                    if (selectSex() == true) {
                        updateSexIcons(2)
                    }
                }
                container.postDelayed({ container.isClickable = true }, 500L)
            }
        }
        sexWomanIcon?.let { icon ->
            icon.setOnClickListener {
                icon.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    if (selectSex() == true) {
                        updateSexIcons(2)
                    }
                }
                icon.postDelayed({ icon.isClickable = true }, 500L)
            }
        }
        sexManContainer?.let { container ->
            container.setOnClickListener {
                container.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // Choosing man takes effect at once, with no confirmation page.
                    updateSexIcons(1)
                }
                container.postDelayed({ container.isClickable = true }, 500L)
            }
        }
        sexManIcon?.let { icon ->
            icon.setOnClickListener {
                icon.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    updateSexIcons(1)
                }
                icon.postDelayed({ icon.isClickable = true }, 500L)
            }
        }

        mobileLoginQuick?.let { button ->
            button.setOnClickListener {
                button.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // With the box unticked, the quick login runs only if the privacy page returns
                    // true; with it ticked, it runs straight away.
                    if (!isPrivacyChecked()) {
                        showPrivacyDialogOrNot {
                            onMobileLoginQuickClick()
                        }
                    } else {
                        onMobileLoginQuickClick()
                    }
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }

        val wechatConfigCode = UserSession.getWeChatConfig()?.appId
        // The WeChat button and its spacer are shown only when the config has a non-empty app ID
        // and WeChat is installed; otherwise both are removed from layout.
        if (!wechatConfigCode.isNullOrEmpty() && AppEnvironment.isWechatInstalled()) {
            loginInnerSpace.isVisible = true
            wechatLogin.isVisible = true
        } else {
            loginInnerSpace.isGone = true
            wechatLogin.isGone = true
        }

        wechatLogin?.let { button ->
            button.setOnClickListener {
                button.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    if (!isPrivacyChecked()) {
                        showPrivacyDialogOrNot {
                            onWechatLoginClick()
                        }
                    } else {
                        onWechatLoginClick()
                    }
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }

        mobileLogin?.let { button ->
            button.setOnClickListener {
                button.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    if (!isPrivacyChecked()) {
                        showPrivacyDialogOrNot {
                            openMobileLogin()
                        }
                    } else {
                        openMobileLogin()
                    }
                }
                button.postDelayed({ button.isClickable = true }, 500L)
            }
        }

        // The box starts checked once the privacy terms were accepted. A null tint keeps the drawable's own colors.
        privacyCheckIcon.apply {
            isChecked = UserSession.isPrivacyAccepted()
            buttonTintList = null
        }
    }

    private fun isPrivacyChecked(): Boolean {
        // A view that is not there counts as unticked.
        return privacyCheckIcon?.isChecked == true
    }

    private fun openMobileLogin() {
        // Opens the mobile login page with the chosen sex and the checkbox state, sending false
        // when the checkbox view is not there.
        router.navigate(
            "mobileLogin",
            mapOf(
                "sex" to sex,
                "checked_privacy" to (privacyCheckIcon?.isChecked ?: false)
            )
        )
    }

    private suspend fun onMobileLoginQuickClick() {
        // The loading route pushed here is closed with filterRoutes(RouterAction.close) in both
        // the success and failure branches below.
        router.navigate("loading", null)
        val start = System.currentTimeMillis()
        // The SDK helper is set up only when the host is a RouterActivity; otherwise authenticate
        // uses whatever helper PhoneAuthManager already holds.
        val context = activity as? RouterActivity
        if (context != null) {
            val thirdConfig = ConfigHolder.Default.thirdPlatform
            val aliYunConfig = thirdConfig?.aliYun
            val secret = aliYunConfig?.secret
            secret?.length
            // setPrivacyState(accepted) matches the checkbox default, so the SDK page starts
            // pre-agreed exactly when the local box does.
            val authUiConfig = AuthUIConfig.Builder()
                .setNavColor(Color.parseColor("#FFFFFF"))
                .setLogoImgPath("ic_round")
                .setLogoScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLogBtnText(context.getString(R.string.phoneLoginQuickText))
                .setLogBtnTextColor(Color.WHITE)
                .setAppPrivacyOne(
                    context.getString(R.string.phoneLoginQuickPrivacyInAppTermOfUseName),
                    decorateUrl("${ApiEnvironment.contentHost}/term/terms_of_service")
                )
                .setAppPrivacyTwo(
                    context.getString(R.string.phoneLoginQuickPrivacyInAppPrivacyName),
                    decorateUrl("${ApiEnvironment.contentHost}/term/privacy_policy")
                )
                .setSloganTextColor(Color.parseColor("#666666"))
                .setSloganTextSize(16)
                .setLogBtnBackgroundPath("bg_mobile_login_btn")
                .setAppPrivacyColor(Color.BLACK, Color.parseColor("#8970FF"))
                .setProtocolLayoutGravity(Gravity.CENTER)
                .setSloganText(context.getString(com.garrerix.android.R.string.app_name))
                .setStatusBarColor(Color.BLACK)
                .setLightColor(false)
                .setPrivacyState(UserSession.isPrivacyAccepted())
                .create()
            val appContext = context.applicationContext.applicationContext
            // PhoneAuthManager keeps the application context and the helper, and it is also passed
            // to getInstance as the SDK's listener.
            PhoneAuthManager.appContext = appContext
            PhoneAuthManager.authHelper = PhoneNumberAuthHelper.getInstance(
                appContext,
                PhoneAuthManager
            ).apply {
                setAuthSDKInfo(secret.orEmpty())
                if (authUiConfig != null) {
                    setAuthUIConfig(authUiConfig)
                } else {
                    setAuthUIConfig(
                        AuthUIConfig.Builder().apply {
                            setStatusBarColor(Color.BLACK)
                            setNavColor(Color.BLACK)
                        }.create()
                    )
                }
            }
        }
        // Two steps: the SDK authenticates the phone number, then requestAuth, given the activity
        // and chosen sex, returns the login whose sid and userId are stored below.
        when (val authResult = PhoneAuthManager.authenticate(AuthAction.Auth)) {
            is Result.Success -> {
                activity?.let { activity ->
                    when (val loginResult = requestAuth(activity, sex)) {
                        is Result.Success -> {
                            val auth = loginResult.value
                            LoginManager.apply {
                                loginSid = auth.sid
                                // The session ID is kept both in LoginManager and in login storage
                                // under the key "sid".
                                LoginStorage.getStore().putString("sid", loginSid)
                                uid = auth.userId.toLong()
                            }
                            // Closes the loading route before loginFlow runs; loginFlow reports
                            // failures through reportFailure, and on success waits 100 ms,
                            // navigates to /home, then sets the login state and records the
                            // MobQuick login type.
                            router.filterRoutes(RouterAction.close)
                            (activity as RouterActivity).loginFlow(router,
                                {
                                    it.run {
                                        reportFailure()
                                    }
                                })
                            {
                                delay(100)
                                navigationHost.navigate("/home")
                                LoginManager.notifyLoginState(true)
                                AnaTitan.reportLoginType(LoginType.MobQuick)
                            }
                        }

                        is Result.Failure -> {
                            router.filterRoutes(RouterAction.close)
                            // The SDK failure, empty token and SDK error cases show a toast and
                            // fall back to the mobile login page; a cancel does nothing beyond
                            // closing the loading route; any other failure falls back and is also
                            // passed to LoginManager.handleAuthError.
                            when (val failure = loginResult.failure) {
                                is MobAuthSdkFailure -> {
                                    showToast(failure.message)
                                    openMobileLogin()
                                }

                                is MobAuthTokenEmptyFailure -> {
                                    showToast("token is empty")
                                    openMobileLogin()
                                }

                                is MobAuthSdkError -> {
                                    showToast("SDK REPORT ERROR")
                                    // The underlying cause is logged only in debug builds.
                                    if (DebugFlags.debug) {
                                        failure.cause.message?.let { it1 -> Log.d("MobAuth", it1) }
                                    }
                                    openMobileLogin()
                                }

                                is MobAuthCancel -> {}

                                else -> {
                                    if (DebugFlags.debug) {
                                        Log.d(
                                            "MobAuth",
                                            "report a error -> ${failure.message}"
                                        )
                                    }
                                    openMobileLogin()
                                    LoginManager.handleAuthError(failure)
                                }
                            }
                        }
                    }
                }
            }

            is Result.Failure -> {
                // The SDK step failed, so the error is logged in debug builds, the loading route
                // is closed and the user is sent to the mobile login page.
                if (DebugFlags.debug) {
                    Log.d(
                        "MobAuth",
                        "auth mobile report a error -> ${authResult.failure.message}"
                    )
                }
                router.filterRoutes(RouterAction.close)
                openMobileLogin()
            }
        }
    }

    private suspend fun onWechatLoginClick() {
        // The button is disabled and the request marked pending before WeChat is called; this
        // method does not re-enable the button, while setWechatEnabled can.
        wechatLoginPending = true
        wechatLogin?.isEnabled = false
        AppEnvironment.requestWechatLogin {
            wechatLoginPending = false
            // The callback clears the pending flag and runs LoginTaskBlock for this page with the
            // callback's receiver.
            LoginTaskBlock(this@RegisterPage).invoke(this)
        }
    }

    private fun updateSexIcons(sexIndex: Int) {
        // The field is written before the icons change, so a later openMobileLogin or requestAuth
        // sends this value.
        sex = sexIndex
        if (sexIndex == 1) {
            sexManIcon?.setImageResource(R.drawable.image_sex_man_selected)
            sexWomanIcon?.setImageResource(R.drawable.image_sex_woman_unselected)
        } else {
            sexManIcon?.setImageResource(R.drawable.image_sex_man_unselected)
            sexWomanIcon?.setImageResource(R.drawable.image_sex_woman_selected)
        }
    }

    private suspend fun selectSex(): Boolean? {
        return router.navigateForResult("selectSex")
    }

    private suspend fun showPrivacyDialogOrNot(
        onPass: suspend () -> Unit
    ) {
        // When the remote config is missing or the dialog is turned off, only a hint toast is
        // shown and onPass never runs, so the user has to tick the box by hand.
        if (ConfigHolder.Default.paramConf?.privacyDialogEnabled != true) {
            context.showToastRes(R.string.privacyConfirmTip)
            return
        }
        // A true result ticks the box and then runs onPass after a 200 ms pause; false, or null
        // when the page is closed, sends the whole task to the background.
        val checked: Boolean? = router.navigateForResult("privacyConfirm")
        delay(200)
        if (checked == true) {
            privacyCheckIcon?.isChecked = true
            onPass()
        } else {
            activity?.moveTaskToBack(true)
        }
    }

    override fun onPause() {
        authJob?.cancel()
        super.onPause()
    }

    override fun onDestroyView() {
        authJob?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        // The previous job is cancelled before a new one is launched, so each resume starts with a
        // fresh job.
        authJob?.cancel()
        authJob = null
        authJob = launch { awaitWxLogin() }
        super.onResume()
    }

    override fun onBackPressed() {
        // While a WeChat login is pending, for VIP users, or once the intercept has been shown,
        // back only sends the app to the background; otherwise the wxLoginIntercept page opens and
        // its Boolean result goes to LoginResultHandler.
        if (wechatLoginPending || LoginManager.isVip || loginInterceptShown) {
            requireActivity().moveTaskToBack(true)
        } else {
            router.navigateWithCallback<Boolean>("wxLoginIntercept") { LoginResultHandler(this).invoke(it) }
        }
    }

    private suspend fun awaitWxLogin() {
    }

    companion object {
        /** WeChat answered the sign-in request. */
        @JvmStatic
        fun onWechatAuthorized(page: RegisterPage) {
            // Static entry point for Java callers that clears the pending flag once WeChat
            // answers, so back can open the intercept page again.
            page.wechatLoginPending = false
        }

        @JvmStatic
        fun setWechatEnabled(page: RegisterPage, enabled: Boolean) {
            // Lets outside code enable or disable the WeChat button that onWechatLoginClick
            // disabled; a missing view is ignored.
            page.wechatLogin?.isEnabled = enabled
        }
    }
}
