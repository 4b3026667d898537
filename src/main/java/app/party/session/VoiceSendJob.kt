/*
 * Sends a voice message in two steps. First it uploads the local file under PartyTab.INSTANCE,
 * then it builds a CMT_Voice request with the duration, the file size read from disk and the
 * upload's objectKey. The request goes through the presenter's party view model, and a Success
 * triggers PartySessionVM.onMessageSent. A failed or empty upload stops before any message is sent
 * and returns emptyResult rather than an error Result.
 */
package app.party.session

import app.result.Result
import android.content.Context
import android.util.Log
import app.im.core.CoreSession as SessionHolder
import app.chat.session2.VoiceContentSetter
import app.im.client.ImChatPresenter
import app.message.util.*
import app.party.model.PartyTab
import app.message.util.emptyResult
import pb.Conversation.ChatMessageType
import pb.Group.PartyMessageSendResponse
import pub.fury.im.imsdk.impl.IMReqError
import pub.fury.lib.meta.Failure
import pub.fury.platform.conf.UploadResp
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

class VoiceSendJob(
    private val vm: PartySessionVM,
    private val context: Context,
    private val filePath: String,
    private val fileName: String,
    private val duration: Long,
) {
    /**
     * Uploads the voice file first, then sends a voice message that points at the upload's
     * objectKey. Any Exception other than cancellation becomes an error Result instead of being
     * thrown.
     */
    suspend fun invokeSuspend(scope: ImChatPresenter): Any? {
        return try {
            val uploadResult = uploadFile(context, filePath, fileName, PartyTab.INSTANCE)
            // The pair holds the failure first and the upload response second.
            val pair = uploadResult.toPair()
            val failure = pair.first
            val upload = pair.second
            // A failure is checked first. It is logged and shown as a string-resource toast, and
            // the job returns without sending.
            if (failure != null) {
                Log.e("PartySessionVM/P", failure.message ?: "")
                showResToast(2131887218)
                return emptyResult()
            }
            // A missing upload with no failure also returns emptyResult, but without a toast.
            if (upload == null) {
                return emptyResult()
            }
            val partyId = vm.partyId
            val type = ChatMessageType.CMT_Voice
            val dependency = SessionHolder.dependency
            val request = buildPartyMessageRequest(
                partyId,
                type,
                dependency.source,
                VoiceContentSetter { b -> val builder = b as pb.Conversation.ChatCT_Voice.Builder
                    builder.setDuration(duration)
                    // The size is read when the builder runs, so the file must still exist at
                    // filePath after the upload. File.length gives 0 for a missing file.
                    builder.setSize(File(filePath).length())
                    // The objectKey links the message to the uploaded file.
                    builder.setObjectKey(upload.objectKey)
                }
            )
            val response = scope.getPartyViewModel().sendMessageAsync(vm.partyId, request)
            if (response is Result.Success) {
                PartySessionVM.onMessageSent(vm, response.value as PartyMessageSendResponse)
            }
            response
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not turned into an error Result.
            throw e
        } catch (e: Exception) {
            val TAG = "PartySessionVM/P"
            val str = "sendImageMessage error: ${e.localizedMessage}"
            Log.e(TAG, str, e)
            val message = e.localizedMessage
                ?: "send message error. ${e.javaClass.simpleName}"
            toErrorResult(IMReqError(message))
        }
    }
}
