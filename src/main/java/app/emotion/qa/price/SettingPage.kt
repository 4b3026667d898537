/*
 * Builds the settings screen by reading login, session, beauty-module and view-model state into
 * status texts, and by wiring each row's click to an action, usually a named route on the
 * navigation host. Views are looked up through a per-view cache that is emptied in onDestroyView.
 * Most row listeners follow the same pattern: disable the row, launch a main-thread coroutine for
 * the action, and make the row clickable again 500 ms later. The two auth rows are redrawn
 * whenever the activity-scoped view model's authStatus changes, and onCreate asks that model to
 * refresh before the view exists. The camera permission helper is created in onViewCreated, and
 * permission results are forwarded to it; the personal recommendation switch reads and writes a
 * per-user boolean in ChatStorage.
 */
package app.emotion.qa.price

import com.tencent.mmkv.MMKV
import app.session.chat.ChatStorage
import app.navigation.base.BaseFragment2
import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.activityViewModels
import com.garrerix.android.R
import com.garrerix.android.features.home.MainActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import app.login.LoginManager
import app.profile.edit.UserViewModel
import app.party.model.UserSession
import app.ui.dialog.ConfirmDialog
import app.util.AppUtils
import app.net.ApiEnvironment
import d.a.a.location.LocationPermissionHelper
import app.message.util.runOnUiDelayed
import app.message.util.showTip
import app.call.billing.CallManager
import app.call.rtc.RtcModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingPage : BaseFragment2() {

    override val layoutId: Int = R.layout.page_setting

    /**
     * Scoped to the activity, so the same UserViewModel instance is shared with other fragments of
     * that activity and survives this page's view being recreated.
     */
    private val viewModel by activityViewModels<UserViewModel>()

    /**
     * Assigned only in onViewCreated; any access before that, including a permission result
     * arriving first, throws UninitializedPropertyAccessException.
     */
    lateinit var permissionUtils: LocationPermissionHelper

    /**
     * Key for the per-user switch state in ChatStorage; setPersonalRecommend writes it and the
     * switch setup in onViewCreated reads it with a default of false.
     */
    private val personalRecommendKey = "personal_recommend"

    // Views looked up once and kept until the view is destroyed
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * With no logged-in uid this returns without storing anything, so the switch change is not
     * kept.
     */
    private fun setPersonalRecommend(on: Boolean) {
        val uid = LoginManager.uid ?: return
        ChatStorage.prefsFor(uid).putBoolean(personalRecommendKey, on)
    }

    /**
     * Creates the map on first use, then on a miss searches the fragment's root view and stores
     * the result; returns null while there is no view (before creation or after destruction).
     */
    @Suppress("UNCHECKED_CAST")
    override fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var found = cache[id]
        // A stored null is treated the same as a missing entry, so an id that is not in the layout
        // is searched again on every call.
        if (found == null) {
            val root = view ?: return null
            found = root.findViewById<View>(id)
            cache[id] = found
        }
        return found as View?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so authStatus may already hold a value when the observer is
        // attached in onViewCreated and receives it right away.
        viewModel.refresh()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // The helper decides whether grantAction or deniedAction runs for the camera request it
        // made.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(R.id.toolbar) as MaterialToolbar?)!!.let {
            it.setNavigationOnClickListener {
                goBack()
            }
        }

        val context = view.context

        // Camera-only helper: when permission is granted it attaches the beauty API to the
        // navigation host, and when denied it shows a tip asking for camera permission.
        permissionUtils = LocationPermissionHelper(
            this,
            context,
            "需要获得相机权限",
            listOf(Manifest.permission.CAMERA),
            grantAction = {
                RtcModule.HOLDER.requireModule().beautyApi().attach(navigationHost)
            },
            // 授权失败的回调方法
            deniedAction = {
                "请授予App相机权限".showTip()
            }
        )

        val userInfo = LoginManager.userInfo

        val postfix = if ("vivo" == "dev") ".dev" else ""
        (findCachedView(R.id.versionInfo) as TextView?)!!.text =
            "1.2.2.2c7fc1c9" + postfix

        // Status reads on when the beauty module reports enabled; otherwise it reads off, and
        // non-VIP female users may also get an upgrade prompt.
        if (RtcModule.HOLDER.requireModule().beautyApi().isEnabled()) (findCachedView(R.id.beautyStatus) as TextView?)!!.setText(
            R.string.app_switch_on
        )
        else {
            (findCachedView(R.id.beautyStatus) as TextView?)!!.setText(R.string.app_switch_off)
            if (!LoginManager.isVip && LoginManager.isFemale) {
                // Timestamp in milliseconds from the default MMKV store; 0 when never stored, so
                // the check below always passes the first time.
                val lastBeautyGuideTime = MMKV.defaultMMKV().getLong("beauty_guide", 0)
                // Prompt at most once a day
                if (System.currentTimeMillis() > lastBeautyGuideTime + 3600 * 24 * 1000) {
                    // Uses the unqualified launch available in this class, not the standalone
                    // CoroutineScope used by the click listeners.
                    launch { val ctx = requireContext();
                        AppUtils.promptBeautyUpgrade(ctx)
                    }
                }
            }
        }
        (findCachedView(R.id.beautySetting) as LinearLayout?)!!.let { btn ->
            btn.visibility = if (!LoginManager.isVip && LoginManager.isFemale) View.VISIBLE else View.GONE
            btn.setOnClickListener {
                // Simple tap debounce: the row ignores clicks until the postDelayed below sets it
                // clickable again, whether or not the launched work has finished.
                btn.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // When the beauty module is enabled, a tap requests camera permission, which
                    // attaches the beauty API once granted; otherwise it shows the upgrade prompt.
                    if (RtcModule.HOLDER.requireModule().beautyApi().isEnabled())
                        permissionUtils.requestAll()
                    else {
                        AppUtils.promptBeautyUpgrade(btn.context)
                    }
                }
                btn.postDelayed({ btn.isClickable = true }, 500)
            }
        }

        (findCachedView(R.id.notifySetting) as TextView?)?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    navigationHost.navigate("notificationOpts")
                }
                btn.postDelayed({ btn.isClickable = true }, 500)
            }
        }

        // Read once per view creation; the bind-mobile listener captures this value, so binding
        // elsewhere is not reflected until the view is recreated.
        val isMobileAuth = userInfo?.isMobileAuth ?: false

        (findCachedView(R.id.bindMobileStatus) as TextView?)!!.text =
            if (isMobileAuth) getString(R.string.app_mobile_bound) else getString(R.string.app_mobile_unbound)

        // 实名认证状态观察
        viewModel.authStatus.observe(viewLifecycleOwner) { authStatus ->
            if (authStatus == null) return@observe
            // Both auth rows use the same mapping, checked in this order: passed gives authed text
            // and no clicks, rejected gives failed and clicks, pending gives verifying and no
            // clicks, and anything else, including a null sub-status, gives not-authed and clicks.
            val realNameAuthStatusText = (findCachedView(R.id.realNameAuthStatus) as TextView?)
            val realNameAuth = (findCachedView(R.id.realNameAuth) as LinearLayout?)
            if (authStatus.nameAuth?.isPassed == true) {
                realNameAuthStatusText!!.text = getString(R.string.app_real_name_authed)
                realNameAuth!!.isClickable = false
            } else if (authStatus.nameAuth?.isRejected == true) {
                realNameAuthStatusText!!.text = getString(R.string.app_audit_failed)
                realNameAuth!!.isClickable = true
            } else if (authStatus.nameAuth?.isPending == true) {
                realNameAuthStatusText!!.text = getString(R.string.app_verifying)
                realNameAuth!!.isClickable = false
            } else {
                realNameAuthStatusText!!.text = getString(R.string.app_not_authed)
                realNameAuth!!.isClickable = true
            }
            // Same four-way mapping as above, applied to the alipayAuth part of the status.
            val aliPayAuthStatus = (findCachedView(R.id.aliPayAuthStatus) as TextView?)
            val aliPayAuth = (findCachedView(R.id.aliPayAuth) as LinearLayout?)
            if (authStatus.alipayAuth?.isPassed == true) {
                aliPayAuthStatus!!.text = getString(R.string.app_real_name_authed)
                aliPayAuth!!.isClickable = false
            } else if (authStatus.alipayAuth?.isRejected == true) {
                aliPayAuthStatus!!.text = getString(R.string.app_audit_failed)
                aliPayAuth!!.isClickable = true
            } else if (authStatus.alipayAuth?.isPending == true) {
                aliPayAuthStatus!!.text = getString(R.string.app_verifying)
                aliPayAuth!!.isClickable = false
            } else {
                aliPayAuthStatus!!.text = getString(R.string.app_not_authed)
                aliPayAuth!!.isClickable = true
            }
        }



        (findCachedView(R.id.sayHiMessage) as TextView?)?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // Navigation to the message assistant runs only inside the block passed to
                    // AppUtils.guardAction, together with the activity and the code 49.
                    AppUtils.guardAction(requireActivity(), 49) {
                        navigationHost.navigate("messageAssistant")
                    }
                }
                btn.postDelayed({ btn.isClickable = true }, 500)
            }
        }

        (findCachedView(R.id.priceSetting) as TextView?)?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    AppUtils.guardAction(requireActivity(), 50) {
                        val mainActivity = activity as? MainActivity
                        // Shows a toast and leaves only the guard block, without navigating, when
                        // the host is not a MainActivity, is not active, or
                        // CallManager.canStartBilling returns false.
                        if (mainActivity == null || !mainActivity.isActive || !CallManager.canStartBilling()) {
                            AppUtils.showToastRes(btn.context, R.string.me_priceSettingForbidden)
                            return@guardAction
                        }
                        navigationHost.navigate("priceSetting")
                    }
                }
                btn.postDelayed({ btn.isClickable = true }, 500)
            }
        }

        (findCachedView(R.id.bindMobile) as LinearLayout?)?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // Once the mobile number is bound, taps do nothing.
                    if (!isMobileAuth) {
                        navigationHost.navigate("bindmobile")
                    }
                }
                btn.postDelayed({ btn.isClickable = true }, 500)
            }
        }

        (findCachedView(R.id.realNameAuth) as LinearLayout?)?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // Re-checks the latest status at tap time, because the 500 ms re-enable can
                    // make a pending row clickable again after the observer disabled it.
                    if (viewModel.authStatus.value?.nameAuth?.isPending == true) {
                    } else {
                        navigationHost.navigate("realNameAuth")
                    }
                }
                btn.postDelayed({ btn.isClickable = true }, 500)
            }
        }

        (findCachedView(R.id.aliPayAuth) as LinearLayout?)?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // Same pending check as the real-name row, here using the alipayAuth part of
                    // the latest status.
                    if (viewModel.authStatus.value?.alipayAuth?.isPending == true) {
                    } else {
                        navigationHost.navigate("aliPayAuth")
                    }
                }
                btn.postDelayed({ btn.isClickable = true }, 500)

            }
        }

        (findCachedView(R.id.userAgreement) as TextView?)?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // Each document row opens the "web" route with a URL built from
                    // ApiEnvironment.contentHost plus a fixed path.
                    val url = "${ApiEnvironment.contentHost}/term/terms_of_service"
                    navigationHost.navigate("web", mapOf("url" to url))
                }
                btn.postDelayed({ btn.isClickable = true }, 500)
            }
        }

        (findCachedView(R.id.privacyPolicy) as TextView?)?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    val url = "${ApiEnvironment.contentHost}/term/privacy_policy"
                    navigationHost.navigate("web", mapOf("url" to url))
                }
                btn.postDelayed({ btn.isClickable = true }, 500)
            }
        }

        (findCachedView(R.id.about) as TextView?)?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    val url = "${ApiEnvironment.contentHost}/help/about_us"
                    navigationHost.navigate("web", mapOf("url" to url))
                }
                btn.postDelayed({ btn.isClickable = true }, 500)
            }
        }

        // A null teenager-mode object counts as disabled; the divider line and the row share this
        // visibility, and the listener is attached only when the row is visible.
        val teenagerModeEnabled = UserSession.teenagerMode?.enabled ?: false
        findCachedView(R.id.teenagerModeLine)!!.visibility =
            if (teenagerModeEnabled) View.VISIBLE else View.GONE
        (findCachedView(R.id.teenagerMode) as TextView?)!!.let { btn ->
            btn.visibility = if (teenagerModeEnabled) View.VISIBLE else View.GONE
            if (btn.visibility == View.VISIBLE) btn.setOnClickListener {
                btn.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    navigationHost.navigate("teenagerIntercept")
                }
                btn.postDelayed({ btn.isClickable = true }, 500)
            }
        }

        (findCachedView(R.id.destructAccount) as TextView?)?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // Navigates to the destructAccount route, using the same tap debounce as the
                    // other rows.
                    navigationHost.navigate("destructAccount")
                }
                btn.postDelayed({ btn.isClickable = true }, 500)
            }
        }

        (findCachedView(R.id.logout) as TextView?)?.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // Suspends until the dialog returns a result; only an explicit true logs the
                    // user out, and any other result leaves the session unchanged.
                    val ret = ConfirmDialog.create(
                        message = "您确定要退出登录吗？",
                        shouldCloseAfterConfirm = true,
                        canCancel = false,
                        showCancel = true,
                        titleCancel = "我再想想",
                        titleConfirm = "去意已决",
                    )
                    if (ret == true) {
                        AppUtils.logout("")
                    }
                }
                btn.postDelayed({ btn.isClickable = true }, 500)
            }
        }


        // 个性化推荐开关
        run {
            val switch: SwitchCompat = (findCachedView(R.id.personalRecommendSwitch) as SwitchMaterial?)!!
            val uid = LoginManager.uid
            // A logged-in user who has never toggled sees the switch off; with no uid the switch
            // shows on and nothing is read.
            val on = if (uid != null) ChatStorage.prefsFor(uid).getBoolean(personalRecommendKey, false) else true
            switch.isChecked = on
            (findCachedView(R.id.personalRecommendSwitch) as SwitchMaterial?)!!.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed.not()) return@setOnCheckedChangeListener
                // Turning off asks for confirmation first; turning on saves at once.
                if(isChecked.not()) {
                     launch {
                        val ret = ConfirmDialog.create(
                            title = getString(R.string.app_tip),
                            message = getString(R.string.app_turn_off_personal_recommendations_tip),
                            shouldCloseAfterConfirm = true,
                            showTitle = true,
                            cancelOnTouchOutside = false,
                            canCancel = false,
                            showCancel = true,
                            titleCancel = getString(R.string.app_cancel),
                            titleConfirm = getString(R.string.app_confirm),
                        )
                        // On confirmation false is stored; otherwise the switch is set back to on
                        // and nothing is written.
                        if (ret == true) {
                            setPersonalRecommend(isChecked)
                        } else {
                            (findCachedView(R.id.personalRecommendSwitch) as SwitchMaterial?)?.isChecked = true

                        }
                    }
                }else{
                    setPersonalRecommend(isChecked)
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the map makes the next onViewCreated look up views in the new hierarchy instead
        // of returning views from the destroyed one.
        viewCache?.clear()
    }
}
