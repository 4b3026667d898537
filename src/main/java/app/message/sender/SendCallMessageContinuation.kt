/*
 * Sends a voice or video call request into a chat once a pre-check supplied by the caller passes.
 * The check receives a CallCheckContext holding the context, the chat and the video flag. The
 * content is a Chat2CT_Call with normal status, and the result of sendChatMessage goes to the
 * optional callback.
 */
package app.message.sender

import app.result.Result
import android.content.Context
import app.chat.MessageContentConverter
import app.message.util.sendChatMessage
import pb.Session
import pub.fury.im.domain.entity.EChat

/**
 * 发送音视频通话请求消息
 * */
suspend fun sendCallMessage(
 preCheck:suspend CallCheckContext.() -> Boolean,
 context: Context, chat: EChat, isVideo:Boolean,callback: ((Result<*>) -> Unit)?=null){
    val checkResult = preCheck(CallCheckContext(context, chat, isVideo))
    // When the pre-check fails, the function returns quietly: no message is sent and the callback
    // is never called.
    if(!checkResult){
        return
    }

    val content = MessageContentConverter.instance.convertWith {
        Session.Chat2CT_Call.newBuilder()
            .setStatus(Session.Chat2CallStatus.Chat2CallStatus_Normal)
            .setIsVideo(isVideo)
            .build()
    }
    val result = sendChatMessage(chat, content)
    callback?.invoke(result)
}
