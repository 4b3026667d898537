/*
 * Sends an image message: reads only the file's width and height on Dispatchers.Default, puts them
 * in an image content, builds a message for the chat with the local path attached, and sends it
 * with an upload step for the file.
 */
package app.message.sender

import app.result.Result
import android.content.Context
import android.graphics.BitmapFactory
import app.chat.MessageContentConverter
import app.domain.usecase.SendMessageUseCase
import app.im.request.MessageRequests
import app.message.util.sendAndLogResult
import app.message.util.uploadAndSendImage
import app.message.util.withCoroutineContext
import kotlinx.coroutines.Dispatchers
import pb.Session
import pub.fury.im.domain.entity.EChat

suspend fun sendImageMessage(
    imagePath: String,
    chat: EChat,
    context: Context,
    callback: ((Result<*>) -> Unit)?
) {
    // Decode only the bounds to read the image size
    val options = withCoroutineContext(Dispatchers.Default) {
        BitmapFactory.Options().apply {
            // With this flag set, decodeFile loads no pixels and only fills outWidth and
            // outHeight, which it sets to -1 if the file can't be decoded.
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(imagePath, this)
        }
    }

    val height = options.outHeight
    val width = options.outWidth

    val content = MessageContentConverter.instance.convertWith {
        Session.Chat2CT_Image.newBuilder().apply {
            setHeight(height)
            setWidth(width)
        }.build()
    }

    val msg = MessageRequests.createMessageFromContent(chat, content)
    msg.extra["ImageLocalPath"] = imagePath
    // The lambda passes the local file and the use case's argument to uploadAndSendImage, so the
    // file upload belongs to the send step.
    val params = SendMessageUseCase.Params(msg, false, {
        uploadAndSendImage(context, imagePath, it)
    }, null)
    val result = sendAndLogResult(params)
    // The callback runs once sending has finished, with whatever result sendAndLogResult returned.
    callback?.invoke(result)
}
