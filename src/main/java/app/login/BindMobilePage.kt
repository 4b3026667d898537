/*
 * Lets the user bind a mobile number through an SMS code. Edits to the phone field decide whether
 * the get-code button is enabled, and edits to the code field decide whether the bind button is
 * enabled. A successful code request stores the time in ClickTimestamps.lastRefreshTime and starts
 * a 60-second countdown, so a recreated page can resume the remaining seconds. Binding checks the
 * privacy box, phone, code and LoginManager.sessionId before calling titanMobileLogin. Every click
 * handler blocks clicks on its button for 500 ms.
 */
package app.login

import app.result.Result
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garrerix.android.R
import app.common.ClickTimestamps
import app.message.util.awaitResult
import app.message.util.reportFailure
import app.navigation.showPage
import app.navigation.base.BaseFragment2
import app.party.model.UserSession
import app.ui.dialog.ConfirmDialog
import app.util.AppUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import pub.fury.im.common.error.ApiFailure
import kotlin.math.abs

class BindMobilePage : BaseFragment2() {
    override val layoutId = R.layout.titan_bind_mobile_page
    /**
     * Read lazily from the "can_skip" argument, and false when there are no arguments or the key
     * is absent.
     */
    private val canSkip: Boolean by lazy { arguments?.getBoolean("can_skip") ?: false }
    /**
     * Holds the only countdown that may run. updateSmsButtonState also reads it, so the get-code
     * button stays disabled while the job is active.
     */
    private var countDownJob: Job? = null

    /**
     * Cancels any earlier countdown first, so two jobs never write the label at once. With seconds
     * = 3 the button shows "3s", "2s" and "1s" about one second apart, then it is re-enabled and
     * gets its normal label back.
     */
    fun startCountDown(seconds: Int) {
        countDownJob?.cancel()
        countDownJob = launch {
            updateSmsButtonState(false)
            repeat(seconds) { index ->
                ensureActive()
                // Looked up on every tick because the view may be gone. A null view makes the
                // button null and the text write is skipped.
                val smsBtn = view?.findViewById<MaterialButton>(R.id.getSmsCodeBtn)
                smsBtn?.text = "${seconds - index}s"
                delay(1000L)
            }
            // Force is needed here. This code still runs inside the active countDownJob, so the
            // unforced path would see isActive and keep the button disabled.
            updateSmsButtonState(true, true)
            val smsBtn = view?.findViewById<MaterialButton>(R.id.getSmsCodeBtn)
            smsBtn?.setText(R.string.get_verify_code)
        }
    }

    /**
     * With force, enable is applied as given. Without force, enable = true only turns the button
     * on when the phone check passes, and enable = false always turns it off.
     */
    private fun updateSmsButtonState(enable: Boolean, force: Boolean = false) {
        if (force) {
            val getSmsCodeBtn = view?.findViewById<MaterialButton>(R.id.getSmsCodeBtn)
            getSmsCodeBtn?.isEnabled = enable
        } else if (enable) {
            val etPhone = view?.findViewById<EditText>(R.id.phoneEditText)
            val content = etPhone?.text?.toString()?.trim().orEmpty()
            // For example, "13800000000" with no running countdown enables the button.
            // "23800000000", a 10-digit number or an active countdown leaves it disabled.
            val valid = content.length >= 11 && content.startsWith("1") &&
                (countDownJob == null || !countDownJob!!.isActive)
            val getSmsCodeBtn = view?.findViewById<MaterialButton>(R.id.getSmsCodeBtn)
            getSmsCodeBtn?.isEnabled = valid
        } else {
            val getSmsCodeBtn = view?.findViewById<MaterialButton>(R.id.getSmsCodeBtn)
            getSmsCodeBtn?.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 返回按钮
        val navBack = view.findViewById<ImageView>(R.id.navBack)
        // Clickability is turned off before navigateBack is launched and restored 500 ms later, so
        // a double tap does not navigate twice. lockClick is always true, so both branches always
        // run.
        navBack?.setOnClickListener {
            var lockClick = true
            if (lockClick) {
                navBack.isClickable = false
            }
            CoroutineScope(Dispatchers.Main).launch {
                navigateBack()
            }
            if (lockClick) {
                navBack.postDelayed({ navBack.isClickable = true }, 500)
            }
        }

        // 隐私协议复选框显示
        val privacyCheckIcon = view.findViewById<CheckBox>(R.id.privacyCheckIcon)
        // The initial tick comes from UserSession. A null buttonTintList removes the tint so the
        // checkbox drawable shows its own colours.
        privacyCheckIcon.isChecked = UserSession.isPrivacyAccepted()
        privacyCheckIcon.buttonTintList = null

        // 协议说明文本
        val privacyModeBottomTip = view.findViewById<TextView>(R.id.agreementBottomTip)
        privacyModeBottomTip.text = AppUtils.buildTermsSpan(
            view.context,
            navigationHost,
            getString(R.string.i_agree_user_and_privacy_agreement)
        )
        privacyModeBottomTip.linksClickable = true
        // Without LinkMovementMethod the link spans built by buildTermsSpan would not respond to
        // taps.
        privacyModeBottomTip.movementMethod = LinkMovementMethod()

        // 绑定按钮
        val bindBtn = view.findViewById<MaterialButton>(R.id.bind)
        // Starts disabled. Only the code watcher below can enable it.
        bindBtn.isEnabled = false

        // 获取验证码按钮初始禁用
        updateSmsButtonState(false, false)

        // 手机号变化监听，控制获取验证码按钮
        view.findViewById<EditText>(R.id.phoneEditText).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Passes enable = true so the phone-and-countdown check decides the state on every
                // edit.
                updateSmsButtonState(true)
            }
        })

        // 验证码变化监听，控制绑定按钮
        view.findViewById<EditText>(R.id.smsCodeEditText).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val phone = this@BindMobilePage.view?.findViewById<EditText>(R.id.phoneEditText)
                val content = phone?.text?.toString()?.trim().orEmpty()
                val bindBtn = this@BindMobilePage.view?.findViewById<MaterialButton>(R.id.bind)
                // The bind button is rechecked only when the code text changes. It needs the same
                // phone rule plus a 4- or 8-character code, so "123456" leaves it disabled.
                if (content.length >= 11 && content.startsWith("1")) {
                    val code = s?.toString()?.trim().orEmpty()
                    // 仅当验证码长度为4或8时启用绑定按钮
                    bindBtn?.isEnabled = code.length == 4 || code.length == 8
                } else {
                    bindBtn?.isEnabled = false
                }
            }
        })

        // 获取验证码按钮点击，调用 SMS 接口
        val getSmsCodeBtn = view.findViewById<MaterialButton>(R.id.getSmsCodeBtn)
        getSmsCodeBtn?.setOnClickListener {
            var lockClick = true
            if (lockClick) {
                getSmsCodeBtn.isClickable = false
            }
            CoroutineScope(Dispatchers.Main).launch {
                if (!this@BindMobilePage.validatePrivacyChecked()) {
                    return@launch
                }
                // A blank field yields "" rather than null, so this return only happens when the
                // view or field is gone.
                val phone = this@BindMobilePage.view?.findViewById<EditText>(R.id.phoneEditText)?.text?.toString()?.trim() ?: return@launch
                // 调用获取验证码逻辑
                val smsResp = awaitResult {
                    LoginManager.requestSmsCode(
                        phone,
                        "bind", 86)
                }
                when (smsResp) {
                    is Result.Success -> {
                        val data = smsResp.data
                        AppUtils.showToast(getSmsCodeBtn.context, "获取验证码成功")
                        // Stored in seconds on a shared object, so the resume step in
                        // onViewCreated can work out the seconds left after the page is recreated.
                        app.common.ClickTimestamps.lastRefreshTime = System.currentTimeMillis() / 1000
                        startCountDown(60)
                    }
                    is Result.Failure -> {
                        val error = smsResp.failure
                        Log.e("MOBILE", "get sms code error ->" + error.message)
                        AppUtils.showToast(getSmsCodeBtn.context, "获取验证码失败")
                    }
                }
            }
            if (lockClick) {
                getSmsCodeBtn.postDelayed({ getSmsCodeBtn.isClickable = true }, 500)
            }
        }

        // 根据上次获取验证码的时间恢复倒计时
         val diff = System.currentTimeMillis() / 1000 - 60 - app.common.ClickTimestamps.lastRefreshTime
         val countDown = if (diff > 0) 0 else abs(diff.toInt())
         if (countDown > 0) {
             startCountDown(countDown)
         }

        // 绑定按钮点击，调用 LoginManager
        bindBtn.setOnClickListener {
            var lockClick = true
            if (lockClick) {
                bindBtn.isClickable = false
            }
            CoroutineScope(Dispatchers.Main).launch {
                if (!this@BindMobilePage.validatePrivacyChecked()) {
                    return@launch
                }
                // The phone and code are validated again here, because the click can arrive after
                // the fields change, and each failure shows its own toast.
                val phone = this@BindMobilePage.view?.findViewById<EditText>(R.id.phoneEditText)?.text?.toString()?.trim() ?: return@launch
                if (phone.length < 11 || !phone.startsWith("1")) {
                    AppUtils.showToastRes(bindBtn.context, R.string.titan_bind_mobile_verify_mobile_failed)
                    return@launch
                }
                val smsCode = this@BindMobilePage.view?.findViewById<EditText>(R.id.smsCodeEditText)?.text?.toString()?.trim() ?: return@launch
                if (smsCode.length != 4 && smsCode.length != 8) {
                    AppUtils.showToastRes(bindBtn.context, R.string.verify_code_number_valid)
                    return@launch
                }
                // A missing session id becomes "" and stops the bind with a toast before any
                // network call.
                val sessionId = LoginManager.sessionId.orEmpty()
                if (sessionId.isEmpty()) {
                    AppUtils.showToastRes(bindBtn.context, R.string.ask_for_session_id)
                    return@launch
                }
                val resp = LoginManager.titanMobileLogin(phone, smsCode, 86, LoginManager.userSex, sessionId)
                // On success the login info is fetched and storeSkipFlag(true) passes true to
                // navigationHost.
                if (resp is Result.Success) {
                    val loginResp = resp.data
                    LoginManager.getLoginInfo()
                    storeSkipFlag(true)
                }
                resp.onFailure {
                    // An ApiFailure with code 60017 builds a ConfirmDialog route config from the
                    // binding hint strings. Every other failure is handed to reportFailure(true).
                    if (it is ApiFailure && it.code == 60017) {
                        ConfirmDialog.AppRouteConfig.create(
                            getString(R.string.hint_if_ignore_friend_request),
                            getString(R.string.is_binding_sure),
                            showCloseIcon = true,
                            cancelable = true
                        )
                    } else {
                        it.reportFailure(true)
                    }
                }
            }
            if (lockClick) {
                bindBtn.postDelayed({ bindBtn.isClickable = true }, 500)
            }
        }

        val skipBtn = view.findViewById<MaterialButton>(R.id.skip)
        // The skip button is hidden unless the can_skip argument was true, and it gets a listener
        // only in that case.
        skipBtn.setVisibility(if (!canSkip) View.GONE else View.VISIBLE)
        if (canSkip) {
            skipBtn?.setOnClickListener {
                var lockClick = true
                if (lockClick) {
                    skipBtn.isClickable = false
                }
                CoroutineScope(Dispatchers.Main).launch {
                    // Skipping passes false where a successful bind passes true.
                    storeSkipFlag(false)
                }
                if (lockClick) {
                    skipBtn.postDelayed({ skipBtn.isClickable = true }, 500)
                }
            }
        }
    }

    companion object {
        /**
         * Returns false when the checkbox is missing or unticked. Before that it shows a toast, if
         * a context exists, and plays a 500 ms Tada animation on the privacy container to point
         * the user at it.
         */
        private fun BindMobilePage.validatePrivacyChecked() : Boolean {
            val privacyCheckIcon = view?.findViewById<CheckBox>(R.id.privacyCheckIcon)
            if (privacyCheckIcon == null || !privacyCheckIcon.isChecked) {
                context?.let { AppUtils.showToastRes(it, R.string.privacy_check_first) }
                val container = view?.findViewById<LinearLayout>(R.id.privacyContainer)
                container?.let { YoYo.with(Techniques.Tada).repeat(0).duration(500).playOn(it) }
                return false
            }
            return true
        }

        /**
         * Stores nothing locally. The value is handed to navigationHost.showPage with
         * BindMobilePage as the type argument.
         */
        private fun BindMobilePage.storeSkipFlag(value: Boolean) {
            navigationHost.showPage<BindMobilePage>(value)
        }

    }
}
