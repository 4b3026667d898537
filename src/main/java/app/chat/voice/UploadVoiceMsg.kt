/*
 * Rejects a recording that is too short, uploads the audio file, then submits the returned url
 * with the page's fromSayHi flag, serialNumber and duration. ShowPhotoGuide1 is shown after the
 * length check. It is dismissed when the file upload fails and when the submit succeeds or fails.
 * A successful submit ends by posting true as a page event.
 */
package app.chat.voice

import app.result.Result
import com.garrerix.android.R
import android.content.Context
import app.message.util.reportFailure
import app.message.util.showResToast
import app.message.util.uploadFile
import app.ui.dialog.confirm.ShowPhotoGuide1
import app.util.AppUtils
import app.upload.UploadType
import kotlinx.coroutines.delay

class UploadVoiceMsg(private val page: UploadVoicePage) {
    suspend fun run(context: Context) {
        // Recordings shorter than five seconds are rejected
        if (page.recordDurationSeconds < 5) {
            AppUtils.showToastRes(page.requireContext(), R.string.too_short_voice_notice)
            return
        }
        ShowPhotoGuide1.show(page.getViewModel())
        val url = page.getAudioFilePath()
        val uploadResponse = uploadFile(context, url, null, UploadType.VOICE)
        val uploadInfo = uploadResponse.getOrNull()
        val filename = uploadInfo?.url
        // A missing uploadInfo and a null url both leave filename null. Either case shows
        // voice_upload_failure and returns before anything is submitted.
        if (filename == null) {
            showResToast(R.string.voice_upload_failure)
            ShowPhotoGuide1.dismiss(page.getEventBus())
            return
        }
        val response = page.uploadVoiceMsg(page.fromSayHi, page.serialNumber, filename, page.recordDurationSeconds.toInt())
        (response as? Result.Success<*>)?.let {
            AppUtils.showToastRes(page.requireContext(), R.string.voice_submit_success)
            ShowPhotoGuide1.dismiss(page.getEventBus())
            // The 200 ms pause comes after the success toast and the dismiss, and before true is
            // posted to the page.
            delay(200)
            page.postEvent(true)
        }
        (response as? Result.Failure<*>)?.let {
            ShowPhotoGuide1.dismiss(page.getEventBus())
            it.failure.reportFailure()
        }
    }
}
