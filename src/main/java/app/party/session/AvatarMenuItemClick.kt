/*
 * Handles an avatar menu click on the party message page: it asks the party view model to request
 * talk for the target user in this party, then shows a success toast or the failure's tip.
 */
package app.party.session

import app.result.Result
import com.garrerix.android.R
import app.message.util.runInContext
import app.message.util.showTip
import app.ui.dialog.confirm.LoadingDialog
import app.util.AppUtils.showToastRes
internal suspend fun PartyMsgListPage.avatarMenuItemClick(targetUserId: Long) {
    // report is called before the request and log is called on both outcomes, so each report is
    // followed by exactly one log call.
    LoadingDialog.PhotoPermissionLogger.report(getRouter())
    val partyId = partyIdOf()
    when (val result = runInContext {
        conversationVM.value.partyViewModel.requestForTalk(
            partyId,
            targetUserId
        )
    }) {
        is Result.Success -> {
            LoadingDialog.PhotoPermissionLogger.log(getRouter())
            requireContext().showToastRes(R.string.operation_success)
        }
        is Result.Failure -> {
            LoadingDialog.PhotoPermissionLogger.log(getRouter())
            result.failure.showTip()
        }
    }
}
