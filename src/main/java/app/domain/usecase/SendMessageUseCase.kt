/*
 * Sends one chat message through the IM client and records the outcome in the message store.
 * process chains four steps with andThen: an optional beforeRequest hook that may replace the
 * message, the network request, an optional beforeDBUpdate hook that sees the message with the
 * server response, and the save. A failed result is passed to recallMessage before it is returned,
 * and a first-time send also updates its chat.
 */
package app.domain.usecase

import app.result.Result
import app.core.usecase.SuspendUseCase
import app.chat.repository.ChatRepository
import app.chat.repository.MessageRepository
import app.im.client.IMManager
import app.im.client.MessageBuilder
import app.message.util.packageTypeOf
import app.message.util.requestSuspending
import app.message.util.toChat2Message
import app.message.util.toErrorResult
import app.im.request.DataRequest
import app.message.util.flatMapError
import app.message.util.flatMapSuspend
import app.message.util.mapSuccess
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import pb.Session.Chat2MessageSendRequest
import pb.Session.Chat2MessageSendResponse
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.imsdk.impl.MessageSendFailure

class SendMessageUseCase(
    private val messageRepo: MessageRepository,
    private val chatRepo: ChatRepository
) : SuspendUseCase<SendMessageUseCase.Params, EMessage>() {
    /**
     * NonCancellable keeps the send, the save and the failure handling running even if the
     * caller's coroutine is cancelled partway through.
     */
    override suspend fun process(params: Params): Result<EMessage> = withContext(NonCancellable) {
        val message = params.message
        beforeRequest(params, message)
            .andThen { sendRequest(it) }
            .andThen { beforeDBUpdate(params, it) }
            .andThen {
                val sendResponse: Chat2MessageSendResponse = it.response
                val sendingMsg = it.message
                // The stored message is built from the message as sent, combined with the server's
                // response, not from params.message.
                val m = sendingMsg.fromSendResponse(sendResponse)
                saveMessage(m, params.resend)
            }.also {
                // A failed send is stored with the failed state (the message the failure carries), so it shows
                // with its retry; the failure still goes to the caller.
                if (it is Result.Failure) {
                    val failure = it.failure
                    // Only a send-stage failure is a MessageSendFailure; failures from either hook
                    // or from saving fall back to params.message, even if beforeRequest had
                    // replaced it.
                    messageRepo.recallMessage(if (failure is MessageSendFailure) failure.failedMessage else message)
                }
            }
    }

    // A hook that returns null leaves the message unchanged.
    private suspend fun beforeRequest(params: Params, message: EMessage): Result<EMessage> {
        return params.beforeRequest?.let {
            it.invoke(message)
                ?: Result.Success(message)
        } ?: Result.Success(message)
    }

    // A hook that returns null leaves the context unchanged.
    private suspend fun beforeDBUpdate(
        params: Params,
        context: MessageSendResponseContext
    ): Result<MessageSendResponseContext> {
        return params.beforeDBUpdate?.let {
            it.invoke(context) ?: Result.Success(context)
        } ?: Result.Success(context)
    }

    private suspend fun sendRequest(
        message: EMessage
    ) = run {
        // The payload is the message in its Chat2Message form, tagged with the type number that
        // packageTypeOf gives for the request class.
        val request: DataRequest<Chat2MessageSendRequest> =
            MessageBuilder<Chat2MessageSendRequest>()
                .setData(
                    Chat2MessageSendRequest.newBuilder()
                        .setChatMessage(message.toChat2Message()).build()
                )
                .setMessageType(packageTypeOf<Chat2MessageSendRequest>().number)
                .build()

        IMManager.DEFAULT.getInstance().requestSuspending<Chat2MessageSendResponse>(
            request
        )
    }.flatMapError {
        // Any request error is wrapped with the message that was being sent, which lets process
        // store that exact message on failure.
        MessageSendFailure(message, it)
            .toErrorResult()
    }.mapSuccess {
        MessageSendResponseContext(
            message,
            it
        )
    }

    private suspend fun saveMessage(
        message: EMessage,
        resend: Boolean
    ): Result<EMessage> {
        // A resent message that already has an id keeps its row: it is stored again with its new state.
        if (resend && message.id > 0) {
            return messageRepo.resendMessage(message)
        }
        // Only this insert path calls updateChatByMessage, and only when the insert succeeds; a
        // resend returns above without it.
        return messageRepo.insertMessage(message)
            .onSuccess {
                chatRepo.updateChatByMessage(it)
            }

    }


    /**
     * resend defaults to false, so a plain send takes the insert path; either hook may stay null
     * to skip that step.
     */
    data class Params(
        val message: EMessage,
        val resend: Boolean = false,
        val beforeRequest: (suspend (EMessage) -> Result<EMessage>?)? = null,
        val beforeDBUpdate: (suspend (MessageSendResponseContext) -> Result<MessageSendResponseContext>?)? = null
    )

    data class MessageSendResponseContext(
        val message: EMessage,
        val response: Chat2MessageSendResponse
    )
}
