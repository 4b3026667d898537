/*
 * Shows the page's loading dialog and passes fileName and pendingRequest to updateHiReplayImage.
 * On success it dismisses the dialog and reloads the view model's data; on failure it dismisses
 * the dialog and reports the error.
 */
package app.chat.voice

import app.result.Result
import app.ui.dialog.LoadingDialog
import app.message.util.reportFailure
internal suspend fun SayHiReplyEditPage.sayHiReplyUploadCoroutine(
  fileName: String
) {
  LoadingDialog.show(baseViewModelOf(this))
  val result = updateHiReplayImage(fileName, pendingRequest)
  if (result is Result.Success) {
    LoadingDialog.dismiss(baseViewModelOf(this))
    getViewModel().loadData()
  }
  if (result is Result.Failure) {
    LoadingDialog.dismiss(baseViewModelOf(this))
    result.failure.reportFailure()
  }
}
