/*
 * Photo-based check. The takePhoto button opens the gallery selector and hands the chosen path,
 * with this page, to RealNameAuthResultCoroutine. uploadImage then uploads the photo and submits
 * the uploaded path as a second request. A successful submit opens authAuditing, and identityAuth
 * switches to the ID-card route instead. getBinding and getCachedView expose this fragment's Glide
 * manager and view cache to code outside the class.
 */
package app.feature.auth.status

import android.os.Bundle
import android.view.View
import app.message.util.reportFailure
import app.message.util.safeRequest
import app.message.util.uploadFile
import app.navigation.base.BaseFragment2
import app.party.model.AvatarTab
import app.ui.dialog.LoadingDialog
import app.util.AppUtils
import com.bumptech.glide.RequestManager
import com.garrerix.android.R
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch

/**
 * Route realNameAuth: the real-person check by photo. The photo taken (picked) is shown, uploaded and handed in
 * (profile/titan/human_auth); it then waits for the audit (authAuditing). The ID-card way is manualRealNameAuth.
 */
class RealNameAuthPage : BaseFragment2() {

    override val layoutId: Int get() = R.layout.page_real_name_auth

    /**
     * Public so outside code can load images with a Glide manager tied to this fragment's
     * lifecycle.
     */
    fun getBinding(): RequestManager = AppUtils.getGlideRequestManager(this)

    /**
     * Public wrapper around findCachedView for callers outside the page.
     */
    fun getCachedView(id: Int): View? = findCachedView(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener { navigateBack() }
        findCachedView(R.id.takePhoto)?.setOnClickListener { v ->
            AppUtils.openGallerySelector(navigationHost, v.context) { result ->
                launch { RealNameAuthResultCoroutine(this@RealNameAuthPage, result.path).run() }
            }
        }
        findCachedView(R.id.identityAuth)?.setOnClickListener { navigationHost.navigate("manualRealNameAuth") }
    }

    /** Uploads the photo at [imagePath] and hands it in for the check. */
    suspend fun uploadImage(imagePath: String) {
        // A page without a context does nothing: no dialog, no upload.
        val ctx = context ?: return
        LoadingDialog.show(navigationHost)
        val uploaded = uploadFile(ctx, imagePath, null, AvatarTab.INSTANCE)
        val path = uploaded.getOrNull()?.path
        // When the upload yields no path, the submit is skipped and result stays null.
        val result = if (path.isNullOrEmpty()) null else safeRequest { AuthApi.getApi().submitHumanAuth(it, path) }
        // The dialog closes only after both steps are done. The submit's failure is then reported
        // ahead of the upload's, and an upload that succeeded but gave an empty path reports
        // nothing.
        LoadingDialog.dismiss(navigationHost)
        (result?.failureOrNull() ?: uploaded.failureOrNull())?.reportFailure(true)
        if (result?.isSuccess == true) {
            navigationHost.navigate("authAuditing", mapOf("title" to getString(R.string.auth_real_name_title)))
        }
    }
}
