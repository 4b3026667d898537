package app.chat.voice

import app.ui.dialog.LoadingDialog
import app.util.shared.reportFailure
import core.lib.data.api.Result

internal suspend fun SayHiReplyEditPage.sayHiReplyUploadCoroutine(
  fileName: String
) {
  // The loading dialog is dismissed before reloading data or reporting the failure.
  LoadingDialog.show(baseViewModelOf(this))
  val result = updateHiReplayImage(fileName, pendingRequest)
  if (result is Result.Success) {
    LoadingDialog.dismiss(baseViewModelOf(this))
    getViewModel().loadData()
  }
  if (result is Result.Error) {
    LoadingDialog.dismiss(baseViewModelOf(this))
    reportFailure(result.error)
  }
}
