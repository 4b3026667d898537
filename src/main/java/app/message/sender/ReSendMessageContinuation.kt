/*
 * Resends an existing message by passing SendMessageUseCase params with resend set to
 * sendAndLogResult. It then hands the result, success or failure, to the optional callback.
 */
package app.message.sender

import app.result.Result
import app.domain.usecase.SendMessageUseCase
import app.message.util.sendAndLogResult
import pub.fury.im.domain.entity.EMessage

/**
 * 重新发送消息
 * */
suspend fun reSendMessage(message:EMessage,callback: ((Result<*>) -> Unit)?= null){
    val request = SendMessageUseCase.Params(message = message, resend = true)
    val result = sendAndLogResult(request)
    callback?.invoke(result)
}
