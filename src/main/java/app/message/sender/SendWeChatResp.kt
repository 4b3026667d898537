/*
 * Packs a WeChat-exchange reply, linked to the request message it answers, into chat message
 * content and sends it to the given chat.
 */
package app.message.sender

import app.result.Result
import app.chat.MessageContentConverter
import app.message.util.sendChatMessage
import pb.Session
import pub.fury.im.domain.entity.EChat

suspend fun sendWeChatResp(
    requestMessageId: Long, wechatResponse: String,
    chat: EChat, callback: ((Result<*>) -> Unit)?,
) {
    val content = MessageContentConverter.instance.convertWith {
        Session.Chat2CT_ExchangeWechatResponse.newBuilder().apply {
            this.requestMessageId = requestMessageId
            responseWechat = wechatResponse
        }.build()
    }

    val msgResp = sendChatMessage(chat, content)
    // The callback gets the send result only after the suspending send returns; a null callback
    // drops it.
    callback?.invoke(msgResp)
}
