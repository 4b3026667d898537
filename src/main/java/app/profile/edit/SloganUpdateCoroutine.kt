/*
 * Shows the new slogan in the view model's user info right away, but only if that info is loaded,
 * then saves it. Success shows a toast and failure is reported.
 */
package app.profile.edit

import app.message.util.reportFailure
import com.garrerix.android.R
import app.result.Result
import app.util.AppUtils

suspend fun updateSlogan(editor: SloganInputCallback, slogan: String) {
    val vm = editor.owner.page.profileViewModel
    val about = vm.userInfoRich.value
    if (about != null) {
        vm.userInfoRich.value = about.copy(about = slogan)
    }
    val response = editor.owner.page.profileViewModel.saveSlogan(slogan)
    val context = editor.view.context
    if (response is Result.Success) {
        AppUtils.showToastRes(context, R.string.slogan_saved)
    }
    if (response is Result.Failure) {
        response.error.reportFailure()
    }
}
