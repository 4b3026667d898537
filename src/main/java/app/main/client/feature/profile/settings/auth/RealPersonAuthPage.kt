package app.main.client.feature.profile.settings.auth

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.feature.auth.status.AuthApi
import app.message.util.reportFailure
import app.message.util.safeRequest
import app.navigation.base.BaseFragment2
import app.util.AppUtils
import com.garrerix.android.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * Route realPersonAuth {canGoBack}: the face check of Alipay for a real name and ID number. It starts with
 * profile/titan/alipay_human_auth_init; the certification then runs in Alipay. Without canGoBack the page can only
 * be left to the home page. The certification page of the answer opens in route web.
 */
class RealPersonAuthPage : BaseFragment2() {

    override val layoutId: Int get() = R.layout.page_real_person_auth

    private val canGoBack by lazy { arguments?.getBoolean("canGoBack", true) ?: true }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener { onBackPressed() }
        findCachedView(R.id.authRightNow)?.setOnClickListener { launch { start() } }
    }

    override fun onBackPressed() {
        if (canGoBack) super.onBackPressed() else navigateHome()
    }

    private suspend fun start() {
        val name = (findCachedView(R.id.realNameEditText) as EditText?)?.text?.toString()?.trim().orEmpty()
        val cardNo = (findCachedView(R.id.idCardNumberEditText) as EditText?)?.text?.toString()?.trim().orEmpty()
        if (name.isEmpty() || cardNo.isEmpty()) {
            AppUtils.showToast(context, "请完善相关信息")
            return
        }
        val result = safeRequest { AuthApi.getApi().initAuth(it, "", cardNo, name, "FACE", "") }
        result.failureOrNull()?.reportFailure(true)
        val url = result.getOrNull()?.aliUrl ?: return
        navigationHost.navigate("web", mapOf("url" to url))
    }
}
