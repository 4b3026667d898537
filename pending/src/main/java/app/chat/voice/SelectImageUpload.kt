/*
 * Updates the hello image at the page's editIndex with imagePath, with ShowPhotoGuide1 shown
 * first. Success reloads the hello list and failure is reported.
 */
package app.chat.voice

import app.result.Result
import app.message.util.reportFailure
import app.ui.dialog.confirm.ShowPhotoGuide1

class SelectImageUpload(private val page: SayHiMessageEditPage, private val imagePath: String) {
        suspend fun run() {
            ShowPhotoGuide1.show(page.sharedPresenterOf())
            val response = page.updateHiImage(imagePath, page.editIndex)
            // Each branch dismisses ShowPhotoGuide1 itself, since show is called before the result
            // is known.
            if (response is Result.Success<*>) {
                ShowPhotoGuide1.dismiss(page.sharedPresenterOf())
                page.getViewModel().getHelloList()
            }
            if (response is Result.Failure<*>) {
                ShowPhotoGuide1.dismiss(page.sharedPresenterOf())
                response.failure.reportFailure()
            }
        }
}
