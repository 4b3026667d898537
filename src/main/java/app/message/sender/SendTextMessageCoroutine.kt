/*
 * Wraps the text in a text content, sends it to the chat through sendChatMessage, and hands the
 * result to the callback when one is given.
 */
package app.message.sender

import app.result.Result
import app.chat.MessageContentConverter
import app.message.util.sendChatMessage
import pb.Session
import pub.fury.im.domain.entity.EChat

/**
 *
 * 发送文本消息
 *
 *@param text 消息文本
 *@param chat 消息会话
 *@param callback 消息发送后的回调
 **/
suspend fun sendTextMessage(text: String, chat: EChat, callback: ((Result<*>) -> Unit)?) {
    val content = MessageContentConverter.instance.convertWith {
        Session.Chat2CT_Text.newBuilder().apply {
            setText(text)
        }.build()
    }
    val result = sendChatMessage(chat, content)
    callback?.invoke(result)
}
