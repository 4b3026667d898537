/*
 * Sends an empty WeChat-exchange guide content to the chat, then passes the send result to the
 * optional callback.
 */
package app.message.sender

import app.result.Result
import app.chat.MessageContentConverter
import app.message.util.sendChatMessage
import pb.Session
import pub.fury.im.domain.entity.EChat

suspend fun sendWeChatGuide(chat: EChat, callback: ((Result<*>) -> Unit)?) {
    val content = MessageContentConverter.instance.convertWith {
        Session.Chat2CT_ExchangeWechatGuide.newBuilder().build()
    }
    val result = sendChatMessage(chat, content)
    callback?.invoke(result)
}
