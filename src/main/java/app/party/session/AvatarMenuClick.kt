/*
 * Shows a loading dialog, runs fetchUserCard(userId) inside apiCall, then hides the dialog and
 * either reports the failure or shows a confirmation toast if the page still has a context.
 */
package app.party.session

import app.message.util.apiCall
import app.message.util.reportFailure
import app.result.Result
import app.ui.dialog.LoadingDialog
import app.util.AppUtils.showToastRes
import com.garrerix.android.R
suspend fun PartyMsgListPage.avatarMenuClick(userId: Long) {
    LoadingDialog.show(router)
    val result = apiCall {
        fetchUserCard(userId)
    }
    if (result is Result.Failure) {
        LoadingDialog.hide(router)
        result.failure.reportFailure()
    }
    if (result is Result.Success) {
        LoadingDialog.hide(router)
        context?.let { showToastRes(it, R.string.im_mb_card_send, false) }
    }
}
