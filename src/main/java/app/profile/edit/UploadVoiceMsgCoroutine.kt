/*
 * Uploads a recorded voice slogan, then saves its URL and duration on the profile. It also wraps
 * that upload as a block a page can launch once a recording is finished.
 */
package app.profile.edit

import app.message.util.reportFailure
import app.result.Result
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import app.emotion.ProfileApi
import app.ui.dialog.confirm.PhotoPermissionLogger
import app.party.model.SloganTab
import app.message.util.uploadFile
import app.message.util.showResToast
import app.util.AppUtils

import pub.fury.platform.conf.UploadResp

internal suspend fun UploadVoiceSignPage.uploadVoiceMsg(context: Context) {
    // Recordings under five seconds stop here with a toast, before anything is logged or uploaded.
    if (recordDurationSeconds < 5) {
        AppUtils.showToastRes(requireContext(), 2131886838)
        return
    }

    PhotoPermissionLogger.log(getModel())

    // Once logging has started, logSession is finished on each of the three outcomes: saved, save
    // failed, or no voice URL.
    audioFilePath().let { filePath ->
        uploadFile(
            context, filePath, null,
            SloganTab.INSTANCE
        ).data()?.let { resp: UploadResp -> resp.voiceUrl }?.let { voiceUrl ->
            asyncCoroutine {
                // The recorded duration is sent as a whole number through toInt.
                ProfileApi.fetchInstance()
                    .modifyVoiceSlogan(it, voiceUrl, recordDurationSeconds.toInt())
            }.let { result ->
                when (result) {
                    is Result.Success -> {
                        PhotoPermissionLogger.finish(logSession)
                        getModel().postState(this, true)
                    }

                    is Result.Failure -> {
                        PhotoPermissionLogger.finish(logSession)
                        result.error.reportFailure()
                    }
                }
            }
        } ?: run {
            // Reached when the upload gives no data or its voiceUrl is null.
            PhotoPermissionLogger.finish(logSession)
            showResToast(2131887222)
        }
    }
}

/** uploadVoiceMsg as the block VoiceSignPage launches when a recording is finished. */
class UploadVoiceSignCoroutine(private val page: VoiceSignPage) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is accepted and ignored; this builds the same block as the primary
     * constructor.
     */
    constructor(page: VoiceSignPage, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(page)

    override suspend fun invoke(scope: CoroutineScope) = page.uploadVoiceMsg(page.requireContext())
}
