/*
 * Sends a voice message: builds a voice content holding only the duration and creates a message
 * for the chat. The local recording path is stored in the message extras, and the message is sent
 * with an upload step for the file.
 */
package app.message.sender

import app.result.Result
import android.content.Context
import app.chat.MessageContentConverter
import app.domain.usecase.SendMessageUseCase
import app.im.request.MessageRequests
import app.message.util.sendAndLogResult
import app.message.util.uploadAndSendVoice
import pb.Session
import pub.fury.im.domain.entity.EChat

suspend fun sendVoiceMessage(
    voiceDuration: Long,
    chat: EChat,
    localPath: String,
    context: Context,
    callback: ((Result<*>) -> Unit)?
) {
    val content = MessageContentConverter.instance.convertWith {
        Session.Chat2CT_Voice.newBuilder().apply {
            duration = voiceDuration
        }.build()
    }
    val msg = MessageRequests.createMessageFromContent(chat, content)
    msg.extra["VoiceLocalPath"] = localPath
    // The lambda passes the recording path and the use case's argument to uploadAndSendVoice, so
    // the upload runs as part of sending.
    val params = SendMessageUseCase.Params(msg, false, {
        uploadAndSendVoice(context, localPath, it)
    }, null)
    val result = sendAndLogResult(params)
    callback?.invoke(result)
}
