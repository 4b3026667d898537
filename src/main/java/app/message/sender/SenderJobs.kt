package app.message.sender

import android.content.Context
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.domain.entity.EChat
import kotlin.coroutines.Continuation

/**
 * A suspend job in the form the decompiled Java pages launch it: `new XCoroutine(args..., completion)` handed to
 * BuildersKt.launch as the block.
 */
abstract class SuspendJob : (CoroutineScope, Continuation<Unit>) -> Any? {
    abstract suspend fun run()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { run() }
        return (block as (Continuation<Unit>) -> Any?)(continuation)
    }
}

class SendTextMessageCoroutine(val text: String, val chat: EChat, val callback: ((Result<*>) -> Unit)?, completion: Continuation<*>?) : SuspendJob() {
    override suspend fun run() = sendTextMessage(text, chat, callback)
}

class SendImageMessageCoroutine(
    val path: String, val chat: EChat, val context: Context, val callback: ((Result<*>) -> Unit)?, completion: Continuation<*>?,
) : SuspendJob() {
    override suspend fun run() = sendImageMessage(path, chat, context, callback)
}

class SendVoiceMessageCoroutine(
    val duration: Long, val chat: EChat, val path: String, val context: Context, val callback: ((Result<*>) -> Unit)?,
    completion: Continuation<*>?,
) : SuspendJob() {
    override suspend fun run() = sendVoiceMessage(duration, chat, path, context, callback)
}

/** The WeChat id request ([sendWeChatReq]) as the exchange modal runs it. */
class SendWeChatReqCoroutine(val wechat: String, val chat: EChat, val callback: ((Result<*>) -> Unit)?) {
    suspend fun run() = sendWeChatReq(wechat, chat, callback)
}

/** The answer to a WeChat id request ([sendWeChatResp]) as the exchange modal runs it. */
class SendWeChatResp(val requestMessageId: Long, val wechat: String, val chat: EChat, val callback: ((Result<*>) -> Unit)?) {
    suspend fun run() = sendWeChatResp(requestMessageId, wechat, chat, callback)
}
