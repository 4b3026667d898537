/*
 * Sends a typing notice for a chat by wrapping a ChatTypingRequest in a MessageBuilder, sending it
 * through request, and logging the response or failure.
 */
package app.session.chat

import android.util.Log
import app.im.client.MessageBuilder
import app.message.util.packageTypeOf
import app.result.Result
import pb.Conversation

public suspend fun ChatViewModel.reportTyping(chat: Conversation.Chat, selfUserId: Long) {
    val clientMessage1 = Conversation.ChatTypingRequest.newBuilder().apply {
        chatId = chat.chatId
        senderId = selfUserId
    }.build()
    val builder1 = MessageBuilder<Conversation.ChatTypingRequest>()
    builder1.setData(clientMessage1)
    // The type number is taken from the request class, so it matches the payload set above.
    builder1.messageType = packageTypeOf(Conversation.ChatTypingRequest::class.java).number
    val clientMessage = builder1.build()
    val result = request(clientMessage)
    if (result is Result.Success) {
        val payload = result.data
        Log.i(
            "IMVM/C",
            "send typing onData = ${payload.data as Conversation.ChatTypingResponse}")
    }

    // Any result that is neither Success nor Failure goes unlogged.
    if (result is Result.Failure) {
        val payload = result.failure
        Log.i(
            "IMVM/C",
            "send typing onError = ${payload.message}")
    }
}
