/*
 * Handles an image the user picked as the avatar. Before the page has loaded, it only hands the
 * path to the title view. After that, it compresses the file, uploads it, saves the returned URL
 * through the profile view model and refreshes local state. A loading dialog covers the compress,
 * upload and update steps. The early exits and both result branches dismiss it before they return
 * or report.
 */
package app.profile.edit

import app.result.Result
import android.content.Context
import android.util.Log
import app.login.LoginManager
import app.common.CompressUtil
import app.debug.DebugFlags
import app.message.util.reportFailure
import app.message.util.uploadFile
import app.party.model.AvatarTab
import app.util.AppUtils.getLogTag
import app.util.AppUtils.showToast
import app.util.AppUtils.showToastRes
import app.ui.dialog.LoadingDialog
import com.garrerix.android.R
import kotlinx.coroutines.delay

class AvatarSelectCoroutine(
    private val page: ProfileEditPage, private val imagePath: String
) {

    suspend operator fun invoke(parentContext: Context) {
        delay(200)

        // 日志
        val tag = getLogTag(page)
        if (DebugFlags.enabled) {
            Log.d(tag, "on select image path -> $imagePath")
        }

        // Before the page has loaded, the title view takes the raw picked path itself, and nothing
        // is compressed or uploaded.
        if (!page.loaded) {
            val titleView = page.titleLazy.value
            titleView.onSelectedImage(page.requireContext(), imagePath)
            return
        }

        // 显示加载对话框
        LoadingDialog.show(page.getDialogOwner())

        // 压缩图片
        val absolutePath = CompressUtil.compressImage(parentContext, imagePath)
        // A null or empty path from compression means there is no usable file, so the upload is
        // skipped and a not-found toast is shown.
        if (absolutePath.isNullOrEmpty()) {
            LoadingDialog.dismiss(ProfileEditPage.getHostDelegate(page)) // 关闭加载对话框
            page.context?.let { showToastRes(it, R.string.not_exist) }
            return
        }

        // 上传至服务器
        val uploadResult = uploadFile(parentContext, absolutePath, LoginManager.sessionId, AvatarTab.INSTANCE)

        // The upload counts as failed when it reports a failure or returns no URL, even if some
        // response data is present.
        val uploadResponse = uploadResult.dataOrNull()
        val url = uploadResponse?.url

        // 如果失败，显示错误信息
        if (uploadResult.failureOrNull() != null || url.isNullOrEmpty()) {
            LoadingDialog.dismiss(ProfileEditPage.getHostDelegate(page)) // 关闭加载对话框
            page.context?.let { showToastRes(it, R.string.call_api_failure) }
            return
        }

        // The server-side avatar is set to the uploaded URL, but the local avatar refresh below
        // uses the original picked path rather than the compressed file or the URL.
        val outcome = ProfileEditPage.profileViewModelOf(page).updateAvatar(url)
        if (outcome is Result.Success) {
            LoadingDialog.dismiss(ProfileEditPage.getHostDelegate(page)) // 关闭加载对话框
            showToast(page.context, "头像更新成功")
            page.profileViewModel.refreshAvatar(imagePath)
            page.getEditViewModel().refresh()
        }

        // 失败则显示错误提示
        if (outcome is Result.Failure) {
            LoadingDialog.dismiss(ProfileEditPage.getHostDelegate(page)) // 关闭加载对话框
            outcome.failure.reportFailure(true)
        }
    }
}
