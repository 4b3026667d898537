/*
 * Sends an image into the current party. It compresses the source file, uploads the compressed
 * copy, and builds an image message from the upload response plus the original file's dimensions.
 * The message goes out through the presenter's party view model, and a successful send is passed
 * to onMessageSent. Early failures show a toast and return a failure result. Other exceptions
 * become an IMReqError result, while cancellation is rethrown.
 */
package app.party.session

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import com.garrerix.android.R
import app.im.core.CoreSession as SessionHolder
import app.chat.session2.ImageContentSetter
import app.common.CompressUtil
import app.im.client.ImChatPresenter
import app.message.util.buildPartyMessageRequest
import app.message.util.toErrorResult
import app.message.util.showResToast
import app.message.util.uploadFile
import app.party.model.PartySubTab
import app.result.Result
import app.message.util.failureResult
import pb.Conversation.ChatCT_Image
import pb.Conversation.ChatMessageType.CMT_Image
import pb.Group.PartyMessageSendResponse
import pub.fury.im.imsdk.impl.IMReqError
import pub.fury.lib.meta.Failure
import pub.fury.platform.conf.UploadResp
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun PartySessionVM.imageMessageSend(repositoryHolder: ImChatPresenter, context: Context, originFile: String, filePath: String): Result<PartyMessageSendResponse> {
    try {
        val compressed: String? = CompressUtil.compressImage(context, originFile)
        // A null or empty path from compression is treated as a broken image, and nothing is
        // uploaded.
        if (compressed == null || compressed.isEmpty()) {
            showResToast(R.string.tip_image_broken)
            return failureResult()
        }
        // The upload result is split into a failure and a response. The failure is checked first,
        // so any response that comes with a failure is ignored.
        val either: Pair<Failure?, UploadResp?> = context.uploadToServer(
            compressed,
            filePath,
            PartySubTab.INSTANCE
        ).toPair()
        val uploadError: Failure? = either.first
        val uploadResult: UploadResp? = either.second
        if (uploadError != null) {
            uploadError.message.orEmpty().also {
                Log.e("PartySessionVM/P", it)
            }
            showResToast(R.string.str_upload_fail)
            return failureResult()
        }
        // No failure and no response still aborts the send, but this path shows no toast.
        if (uploadResult == null) {
            return failureResult()
        }
        // read only the image bounds, without decoding the pixels
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // Dimensions are read from originFile, not the compressed copy. With bounds-only decoding,
        // decodeFile returns null and only fills outWidth and outHeight.
        BitmapFactory.decodeFile(originFile, options)
        val request =
            buildPartyMessageRequest(partyId, CMT_Image, SessionHolder.dependency.source,
                ImageContentSetter(
                    ImageMessageBuilder(
                        uploadResult,
                        options.outHeight,
                        options.outWidth
                    )
                )
            )
        return repositoryHolder.partyViewModel.sendMessageAsync(partyId, request)
            .also { sendingResp ->
                if (sendingResp is Result.Success<*>) {
                    // Only a success triggers onMessageSent, and its value is cast without a
                    // check. The send result itself is returned unchanged.
                    onMessageSent(sendingResp.value as PartyMessageSendResponse)
                }
            }
    } catch (e: CancellationException) {
        // This is rethrown so coroutine cancellation keeps propagating instead of being caught
        // below and turned into a failure result.
        throw e
    } catch (e: Exception) {
        "sendImageMessage error: ${e.localizedMessage}".also {
            Log.e("PartySessionVM/P", it, e)
        }
        // When the exception has no message, the class name is used instead, for example "send
        // message error. IOException".
        val localizedMessage = e.localizedMessage
            ?: "send message error. ${e.javaClass.simpleName}"
        return IMReqError(localizedMessage).toErrorResult()
    }
}

/**
 * Writes the uploaded object key and the measured height and width into a ChatCT_Image builder.
 * ImageContentSetter receives this object as a plain builder function.
 */
private class ImageMessageBuilder(
    private val resp: UploadResp,
    private val height: Int,
    private val width: Int
) : (ChatCT_Image.Builder) -> Unit {
    override fun invoke(builder: ChatCT_Image.Builder) {
        with(builder) {
            objectKey = resp.objectKey
            // The this@ImageMessageBuilder label is required because, inside with(builder), bare
            // height and width resolve to the builder's own properties.
            this.height = this@ImageMessageBuilder.height
            this.width = this@ImageMessageBuilder.width
        }
    }
}
