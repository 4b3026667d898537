/*
 * Sends a chat message through sendMessageAsync and passes the result to onError or onSuccess;
 * when the matching callback is null, that outcome is dropped.
 */
package app.session.chat

import app.im.request.DataRequest
import app.result.Result
import pub.fury.lib.meta.Failure

public suspend fun ChatViewModel.sendMessage(
    chatId: Long,
    clientId: Long,
    request: DataRequest<pb.Conversation.ChatMessageSendRequest>,
    onError: (suspend (Failure) -> Unit)?,
    onSuccess: (suspend () -> Unit)?,
) {
    val result = sendMessageAsync(chatId, clientId, request)
    if (result is Result.Failure) {
        onError?.invoke(result.failure)
    }

    if (result is Result.Success) {
        onSuccess?.invoke()
    }
}
