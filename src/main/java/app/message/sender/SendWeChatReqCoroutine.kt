/*
 * Sends a WeChat-exchange request that carries the given WeChat id, then reports the send result
 * to the callback if one is given.
 */
package app.message.sender

import app.result.Result
import app.chat.MessageContentConverter
import app.message.util.sendChatMessage
import pb.Session
import pub.fury.im.domain.entity.EChat

suspend fun sendWeChatReq(wechat: String, chat: EChat, callback: ((Result<*>) -> Unit)?) {
    val content = MessageContentConverter.instance.convertWith {
        Session.Chat2CT_ExchangeWechat.newBuilder().apply {
            this.wechat = wechat
            // Every new request starts with the Normal status.
            status = Session.Chat2ExchangeWechatStatus.Chat2ExchangeWechatStatus_Normal
        }.build()
    }
    val result = sendChatMessage(chat, content)
    callback?.invoke(result)
}
