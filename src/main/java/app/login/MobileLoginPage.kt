/*
 * Runs a phone-number and SMS-code sign-in screen, with an optional WeChat sign-in. Typing in the
 * phone field re-checks whether the send-code button is enabled. A tap on that button sends a code
 * request, records the send time in ClickTimestamps and starts a countdown job, and while that job
 * is active the button stays disabled. When the code field reaches 4 or 8 characters, the page
 * checks both fields and calls the login, which routes to a loading screen and then either hands
 * off to MainActivity or shows an error. Reopening the page resumes any countdown left over from
 * an earlier send.
 */
package app.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ViewIds
import app.common.ClickTimestamps
import app.wechat.AppEnvironment
import app.keyboard.KeyboardUtils
import app.message.util.reportFailure
import app.message.util.sendRequest
import app.navigation.base.BaseFragment2
import app.party.model.UserSession
import app.result.Result
import app.ui.dialog.confirm.RouterAction
import app.util.AppUtils
import app.util.setGone
import com.garrerix.android.features.home.MainActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import pub.fury.im.common.error.ApiFailure
import pub.fury.lib.meta.Failure

/**
 * The nested listener and watcher classes hold a reference to this page and call its private
 * helpers, so changing those helpers' signatures or visibility affects them too.
 */
class MobileLoginPage : BaseFragment2() {

    override val layoutId = 2131558567

    /**
     * Read on the first login attempt. requireArguments throws if the page was created without
     * arguments, and getInt yields 0 when "sex" is absent.
     */
    val sexLazy = lazy { this@MobileLoginPage.requireArguments().getInt("sex") }

    private val privacyChecked by lazy {
        this.arguments?.getBoolean("checked_privacy") ?: false
    }

    /**
     * Holds the running countdown, or null before the first one. updateSmsButton treats an active
     * job as a reason to keep the button disabled, and startCountDown cancels it before replacing
     * it.
     */
    private var countDownJob: Job? = null

    /**
     * Reads the checkbox live rather than the "checked_privacy" argument. When it returns false it
     * has already shown a toast, including when the view is gone, so callers just return without a
     * message of their own.
     */
    private fun isPrivacyChecked(): Boolean {
        val privacyCheck = view?.findViewById<CheckBox>(ViewIds.privacyCheckIcon)
        if (privacyCheck?.isChecked == true) {
            return true
        } else {
            context?.let { ctx -> AppUtils.showToastRes(ctx, 2131886818) }
            return false
        }
    }

    // 开始倒计时，倒计时期间禁用获取验证码按钮
    private fun startCountDown(seconds: Int) {
        // Cancelling first keeps two timers from writing the label at once. The label counts down
        // from seconds to 1, e.g. 3 gives "3s", "2s", "1s" one second apart. Then the button is
        // re-enabled through the fromCounter path, which does not check the phone format, and its
        // original text is restored.
        countDownJob?.cancel() // 取消之前的倒计时
        countDownJob = launch {
            updateSmsButton(false)
            for (i in 0 until seconds) {
                // Ends the loop as soon as the job is cancelled, such as by a new send. The button
                // is looked up on every tick because the view may have been destroyed in between.
                ensureActive()
                val sendSmsBtn = view?.findViewById<MaterialButton>(ViewIds.getSmsCodeBtn)
                if (sendSmsBtn != null) {
                    sendSmsBtn.text = "${seconds - i}s"
                }
                delay(1000)
            }
            updateSmsButton(true, true)
            val sendSmsBtn = view?.findViewById<MaterialButton>(ViewIds.getSmsCodeBtn)
            if (sendSmsBtn != null) {
                sendSmsBtn.setText(2131886937)
            }
        }
    }

    // 使用电话号码和短信验证码登录
    private suspend fun loginWithPhoneAndSms(phoneNumber: String, smsCode: String) {
        val errorTextView = view?.findViewById<TextView>(ViewIds.errorText)
        if(errorTextView != null) {
            errorTextView.setGone(true)
        }

        // The loading route is shown before the network call. Both the success and the failure
        // branch reset the routes with RouterAction afterwards.
        navigationHost.navigate("loading", null)

        System.currentTimeMillis()
        val sex = sexLazy.value
        // Every request from this page uses the fixed 86 and the empty last argument. The sex
        // value comes from the fragment arguments.
        val loginResp = LoginManager.titanMobileLogin(phoneNumber, smsCode, 86, sex, "")

        if (loginResp is Result.Success) {
            navigationHost.setCurrentRoutes(RouterAction)
            // 跳转到主界面
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                mainActivity.onLoginSuccess()
                // MainActivity is told first, then loginFlow runs. Only loginFlow's success
                // callback moves to "/home" and publishes the logged-in state; its failures are
                // only reported. If the activity is not a MainActivity, nothing beyond the route
                // reset happens.
                AppUtils.loginFlow(mainActivity, onFailure = { failure: Failure ->
                    failure.reportFailure()
                }, onSuccess = {
                    navigationHost.navigate("/home")
                    LoginManager.notifyLoginState(true)
                })
            }
        }

        if (loginResp is Result.Failure) {
            val failure = loginResp.failure
            navigationHost.setCurrentRoutes(RouterAction)
            if(failure is ApiFailure) {
                // This one API code is shown inline under the inputs and returns early, so it
                // skips handleAuthError. Every other failure, including non-API ones, goes to
                // handleAuthError.
                if(failure.code == 60014) {
                    val errorTextView = view?.findViewById<TextView>(ViewIds.errorText)
                    if (errorTextView != null) {
                        errorTextView.setGone(false)
                        errorTextView.text = this@MobileLoginPage.getString(2131886954)
                    }
                    return
                }
            }
            LoginManager.handleAuthError(failure)
        }
    }

    // 根据输入和倒计时状态更新获取验证码按钮
    private fun updateSmsButton(phoneNumberEntered: Boolean, fromCounter: Boolean = false) {
        // Counter calls set the enabled flag straight from the first argument. Other calls treat
        // true as "evaluate the input": the trimmed number must have at least 11 characters, start
        // with "1", and no countdown may be active. For example, a 12-character number starting
        // with "1" passes, while typing during a countdown leaves the button disabled. False
        // always disables.
        if(fromCounter) {
            val sendSmsBtn = view?.findViewById<MaterialButton>(ViewIds.getSmsCodeBtn)
            if (sendSmsBtn != null) {
                sendSmsBtn.isEnabled = phoneNumberEntered
            }
            return
        }
        if (phoneNumberEntered) {
            val phoneInput = view?.findViewById<EditText>(ViewIds.phoneEditText)
            val phoneNumber = phoneInput?.text?.toString()?.trim() ?: ""
            // 验证手机号格式：至少11位，以1开头
            val isValidFormat = phoneNumber.length >= 11
                    && phoneNumber.startsWith("1")
            val isNotCountingDown = countDownJob == null || !countDownJob!!.isActive
            val shouldEnable = isValidFormat && isNotCountingDown
            val sendSmsBtn = view?.findViewById<MaterialButton>(ViewIds.getSmsCodeBtn)
            if (sendSmsBtn != null) {
                sendSmsBtn.isEnabled = shouldEnable
            }
        } else {
            val sendSmsBtn = view?.findViewById<MaterialButton>(ViewIds.getSmsCodeBtn)
            if (sendSmsBtn != null) {
                sendSmsBtn.isEnabled = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<MaterialToolbar>(ViewIds.toolbar)
        toolbar.setNavigationOnClickListener {
            navigationHost.attachFragment(this@MobileLoginPage, null)
        }

        // The initial checkbox state comes from the stored acceptance in UserSession, not from the
        // fragment arguments.
        requireView().findViewById<CheckBox>(ViewIds.privacyCheckIcon).isChecked = UserSession.isPrivacyAccepted()

        val privacyCheckIcon = requireView().findViewById<CheckBox>(ViewIds.privacyCheckIcon)
        // Clearing the tint list shows the checkbox drawable in its own colors.
        privacyCheckIcon.buttonTintList = null

        // 设置协议文本的点击事件
        val bottomTip = requireView().findViewById<TextView>(ViewIds.agreementBottomTip)
        bottomTip.text = AppUtils.buildTermsSpan(view.context, navigationHost, this@MobileLoginPage.getString(2131886504))
        bottomTip.linksClickable = true
        // LinkMovementMethod is what lets the clickable spans in the terms text respond to taps.
        bottomTip.movementMethod = LinkMovementMethod()

        // 初始状态下禁用获取验证码按钮
        updateSmsButton(false)


        // 手机号输入监听
        requireView().findViewById<EditText>(ViewIds.phoneEditText).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val phoneNumber = s?.toString()?.trim() ?: ""
                // The alert fires only at exactly 11 characters with a wrong first digit, so
                // longer input is not alerted again. The button state is refreshed on every change
                // either way.
                if(phoneNumber.length == 11) {
                    if(!phoneNumber.startsWith("1")) {
                        showPhoneIllegalAlert()
                    }
                }
                updateSmsButton(true)
            }
        })

        // 获取短信验证码按钮点击
        val sendSmsBtn = requireView().findViewById<MaterialButton>(ViewIds.getSmsCodeBtn)
        if(sendSmsBtn != null) {
            // Each tap makes the button unclickable for 500 ms, while the request itself runs in
            // its own coroutine.
            sendSmsBtn.setOnClickListener(SmsCodeClickListener(sendSmsBtn, true, sendSmsBtn, 500L, this))
        }

        // Restores a countdown when the page is reopened; lastClickTime is in seconds. A send 15 s
        // ago gives k = now − 60 − (now − 15) = −45, so 45 seconds remain. Once 60 s or more have
        // passed, k is zero or positive and no countdown starts.
        var k = (System.currentTimeMillis()/1000) - 60 - ClickTimestamps.lastClickTime
        val remaining = if(k>0) 0 else {
            kotlin.math.abs(k.toInt())
        }

        if(remaining > 0) {
            startCountDown(remaining)
        }

        // 短信验证码输入监听
        val smsCodeInput = requireView().findViewById<EditText>(ViewIds.smsCodeEditText)
        // The watcher submits the login on its own once the code length fits, so there is no
        // separate submit button handler here.
        smsCodeInput.addTextChangedListener(SmsCodeWatcher( this))


        // 检查是否配置了微信登录
        val weChatAppId = UserSession.getWeChatConfig()?.appId
        // The WeChat options appear only when a non-empty appId is configured and AppEnvironment
        // reports WeChat as available. The section and the button are always toggled together.
        if(!weChatAppId. isNullOrEmpty() && AppEnvironment.isWeChatAvailable()) {
            // 如果微信登录可用，显示微信登录选项
            // 显示其他登录方式区域
            val otherLoginWay = requireView().findViewById<LinearLayout>(ViewIds.otherLoginWay)
            otherLoginWay.visibility = View.VISIBLE

            // 显示微信登录按钮
            val wechatLoginBtn = requireView().findViewById<MaterialButton>(ViewIds.wechatLogin)
            wechatLoginBtn.visibility = View.VISIBLE
        } else {
            // 如果微信登录不可用，隐藏微信登录选项
            // 隐藏其他登录方式区域
            val otherLoginWay = requireView().findViewById<LinearLayout>(ViewIds.otherLoginWay)
            otherLoginWay.visibility = View.GONE

            // 隐藏微信登录按钮
            val wechatLoginBtn = requireView().findViewById<MaterialButton>(ViewIds.wechatLogin)
            wechatLoginBtn.visibility = View.GONE
        }

        // 微信登录按钮点击
        val wechatLoginBtn = requireView().findViewById<MaterialButton>(ViewIds.wechatLogin)
        if(wechatLoginBtn != null) {
            wechatLoginBtn.setOnClickListener(WeChatClickListener(wechatLoginBtn, true, wechatLoginBtn, 500L, this))
        }

        // 绑定到生命周期，延迟 200 毫秒执行
        runWhenAttached { context ->
            delay(200)

            // After the 200 ms delay the field is looked up again, since the view may be gone by
            // then. Focus and keyboard are only requested if the field still exists.
            val phoneInput = this@MobileLoginPage.view?.findViewById<EditText>(ViewIds.phoneEditText)
            if (phoneInput != null) {
                // 请求焦点
                phoneInput.requestFocus()
                // 显示键盘
                KeyboardUtils.showKeyboard(context, phoneInput)
            }
        }

        val root = requireView().findViewById<LinearLayout>(ViewIds.rootView)
        if(root != null) {
            // Taps on empty space in the root layout hide the keyboard, throttled the same way as
            // the buttons.
            root.setOnClickListener(HideKeyboardClickListener(root, true, root, 500L))
        }
    }

    private fun showPhoneIllegalAlert() {
        navigationHost.navigate("phoneIllegalAlert")
    }

    // 设置微信登录按钮是否可用
    internal fun setWechatLoginEnabled(enabled: Boolean) {
        // Reached through the companion's setWeChatEnabled. WeChatClickListener disables this
        // button before launching, and this method can turn it back on.
        val wechatBtn = view?.findViewById<MaterialButton>(ViewIds.wechatLogin)
        if (wechatBtn != null) {
            wechatBtn.isEnabled = enabled
        }
    }

    /**
     * Throttles taps: the target stays unclickable for delayMillis from the tap. That re-enable is
     * scheduled right away, not when the request finishes, and each click starts a new coroutine
     * on the main dispatcher.
     */
    class SmsCodeClickListener(
        private val target: View,
        private val disableTemporarily: Boolean,
        private val button: View,
        private val delayMillis: Long,
        private val page: MobileLoginPage
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            if (disableTemporarily)
                target.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {

                 val sendSmsBtn = button as MaterialButton

                if(!page.isPrivacyChecked()) {
                    return@launch
                }

                val phoneInput = page.view?.findViewById<EditText>(ViewIds.phoneEditText)
                if(phoneInput != null) {
                    val phoneNumber = phoneInput.text
                    if(phoneNumber != null) {
                        val phoneNumbers = phoneNumber.toString().trim()
                        // The phone format is not re-checked here; the enabled state set by
                        // updateSmsButton gates the tap. The request carries the "register"
                        // purpose and 86.
                        val smsResult = sendRequest(block = SmsCodeRequest(phoneNumbers, "register", 86))
                        if (smsResult is Result.Success) {
                            AppUtils.showToastRes(sendSmsBtn.context, 2131886457)
                            // Stored in whole seconds because onViewCreated compares it with the
                            // current time in seconds to resume the countdown.
                            ClickTimestamps.lastClickTime = System.currentTimeMillis()/1000
                            page.startCountDown(60)
                        }

                        if (smsResult is Result.Failure) {
                            val failure = smsResult.failure
                            Log.e("MOBILE", "get sms code error ->${failure.message}")
                            failure.reportFailure()
                        }
                    }
                }
            }
            if (disableTemporarily)
                target.postDelayed({ target.isClickable = true }, delayMillis)

        }
    }

    /**
     * Uses the same throttling. After the privacy check, it disables the WeChat button and passes
     * the page, wrapped in PhoneIllegalRequestBlock, to launchWeChatLogin.
     */
    class WeChatClickListener(
        private val target: View,
        private val disableTemporarily: Boolean,
        private val button: View,
        private val delayMillis: Long,
        private val page: MobileLoginPage
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            if (disableTemporarily)
                target.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {

                if(!page.isPrivacyChecked()) {
                    return@launch
                }

                // 禁用按钮防止重复点击
                val wechatBtn = page.view?.findViewById<MaterialButton>(ViewIds.wechatLogin)
                wechatBtn?.isEnabled = false

                // 调用微信登录
                AppEnvironment.launchWeChatLogin(PhoneIllegalRequestBlock(page))
            }
            if (disableTemporarily)
                target.postDelayed({ target.isClickable = true }, delayMillis)

        }
    }

    /**
     * Hides the keyboard for the view passed as button, which is cast to LinearLayout and
     * therefore must be one.
     */
    class HideKeyboardClickListener(
        private val target: View,
        private val disableTemporarily: Boolean,
        private val button: View,
        private val delayMillis: Long
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            if (disableTemporarily)
                target.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                val layout = button as LinearLayout
                val context = layout.context
                KeyboardUtils.hideKeyboard(context, layout)
            }
            if (disableTemporarily)
                target.postDelayed({ target.isClickable = true }, delayMillis)

        }
    }

    class SmsCodeWatcher(
        private val page: MobileLoginPage
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val code = s?.toString() ?: ""

            // This length test uses the untrimmed text, so "123 " counts as 4. The coroutine then
            // re-reads both fields and trims them before validating.
            if (code.length == 4 || code.length == 8) {
                page.runWhenAttached {
                    if (!page.isPrivacyChecked()) {
                        return@runWhenAttached
                    }
                    val phoneNumber = page.view?.findViewById<EditText>(ViewIds.phoneEditText)?.text
                        ?: return@runWhenAttached
                    val phoneNumberStr = phoneNumber.toString().trim()

                    // Applies the same phone rule as updateSmsButton, but a failure here shows a
                    // toast instead of disabling anything.
                    if (phoneNumberStr.length < 11
                        || !phoneNumberStr.startsWith("1")
                    ) {
                        AppUtils.showToastRes(page.context, 2131886811)
                        return@runWhenAttached
                    }

                    val smsCode = page.view?.findViewById<EditText>(ViewIds.smsCodeEditText)?.text
                        ?: return@runWhenAttached
                    val smsCodeStr = smsCode.toString().trim()

                    // 验证验证码长度
                    if (smsCodeStr.length != 4 && smsCodeStr.length != 8) {
                        AppUtils.showToastRes(page.context, 2131886955)
                        return@runWhenAttached
                    }


                    page.loginWithPhoneAndSms(phoneNumberStr, smsCodeStr)
                }

            }

        }
    }

    companion object {
        /** The WeChat sign-in went through: the activity learns of the login, as after the phone login. */
        @JvmStatic
        fun onWxLoginSuccess(page: MobileLoginPage) {
            (page.activity as? MainActivity)?.onLoginSuccess()
        }

        /**
         * A static entry point that forwards to setWechatLoginEnabled on the given page.
         */
        @JvmStatic
        fun setWeChatEnabled(page: MobileLoginPage, enabled: Boolean) = page.setWechatLoginEnabled(enabled)
    }
}
