/*
 * Saves the message, then chains the before-request hook, the send request, the before-DB-update
 * hook and a final repository write through andThen. That final write stores a copy of the
 * original message with the server's message id and FINISHED send state. If the chain's overall
 * result is a Failure, recallMessage is called as a side effect and the Failure is still returned
 * to the caller.
 */
package app.domain.usecase

import app.result.Result
import pub.fury.im.domain.entity.EMessage
import app.chat.model.SendStatus
import pub.fury.im.imsdk.impl.MessageSendFailure
import pub.fury.lib.meta.Failure

class SendMessageProcess
constructor(private val useCase: SendMessageUseCase,
            private val message: EMessage,
            private val sendArgs: SendMessageUseCase.Params) {

    suspend operator fun invoke(): Result<Any> {
        return useCase
            .saveMessage(message, sendArgs.resend)
            .andThen { useCase.runBeforeRequest(sendArgs, it) }
            .andThen { msg -> useCase.sendRequest(msg) }
            .andThen { useCase.runBeforeDbUpdate(sendArgs, it) }
            .andThen { msgResult ->
                useCase.messageRepo.resendMessage(message.copy(
                    messageId = msgResult.response.messageId,
                    sendState = SendStatus.FINISHED)
                        .also {
                            // Carries the original message's extras over onto the copy, so the
                            // stored record keeps them alongside the new id and state.
                            it.putAllExtra(message.extra)
                        })
            }.also {
                // on failure, store the message carried by the failure (or the original one)
                if (it is Result.Failure) {
                    val failure: Failure = it.failure
                    val msgWithStatus = if (failure is MessageSendFailure) failure.msg else message
                    // This runs only after the whole chain has produced its result, so it sees a
                    // failure from any step, including the final resendMessage write.
                    useCase.messageRepo.recallMessage(msgWithStatus)
                }
            }
    }

}
