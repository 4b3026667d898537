/*
 * Recalls a message by wrapping it in a RecallRequest for the chat service, then hands the result
 * to the optional finish callback.
 */
package app.chat.message2

import app.domain.usecase.recall.RecallRequest
import app.message.sender.ChatViewModel
import app.result.Result
import pub.fury.im.domain.entity.EMessage

internal suspend fun recallMessageCoroutine(
    message: EMessage,
    finishCallback: Function1<Result<*>, Unit>?
) {
    val result = ChatViewModel.chatService.recall(
        RecallRequest(
            message
        )
    )
    finishCallback?.invoke(result)
}
