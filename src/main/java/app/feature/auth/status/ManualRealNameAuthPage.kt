/*
 * Collects the real name, the ID number and the two photo paths kept in the base class's
 * frontImageUrl and backImageUrl, and sends them in one request from a coroutine started by the
 * submit button. Only a successful answer opens the audit page; a failure is reported and the user
 * stays on the form.
 */
package app.feature.auth.status

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.message.util.reportFailure
import app.message.util.safeRequest
import app.navigation.NavigationHost
import app.util.AppUtils
import com.garrerix.android.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * Route manualRealNameAuth: the real-name check by ID card: real name, ID number and the two photos are handed in
 * (profile/titan/name_auth); they then wait for the audit (authAuditing).
 */
class ManualRealNameAuthPage : IdCardAuthFragment() {

    override val layoutId: Int get() = R.layout.page_manual_real_name_auth

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class wires the front and back photo taps in its own onViewCreated, so super
        // must run first.
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener { navigateBack() }
        findCachedView(R.id.submit)?.setOnClickListener { launch { submit() } }
    }

    private suspend fun submit() {
        // A missing view or blank input ends up as "", so "  " fails the check below just like an
        // empty field.
        val name = (findCachedView(R.id.realNameEditText) as EditText?)?.text?.toString()?.trim().orEmpty()
        val cardNo = (findCachedView(R.id.idCardNumberEditText) as EditText?)?.text?.toString()?.trim().orEmpty()
        val front = frontImageUrl
        val back = backImageUrl
        // All four values are required; if any is empty, a toast is shown and no request is sent.
        if (name.isEmpty() || cardNo.isEmpty() || front.isNullOrEmpty() || back.isNullOrEmpty()) {
            AppUtils.showToast(context, "请完善相关信息")
            return
        }
        // The check above has already ruled out null for front and back, and safeRequest passes
        // the session id in as it.
        val result = safeRequest { AuthApi.getApi().submitNameAuth(it, front, back, name, cardNo) }
        result.failureOrNull()?.reportFailure(true)
        if (result.isSuccess) {
            navigationHost.navigate("authAuditing", mapOf("title" to getString(R.string.setting_real_name_auth)))
        }
    }

    /**
     * Gives callers that hold any IdCardAuthFragment access to that page's router.
     */
    companion object {
        @JvmStatic
        fun getNavController(page: IdCardAuthFragment): NavigationHost = page.navigationHost
    }
}
