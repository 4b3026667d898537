/*
 * Deletes a message through ChatViewModel and passes whatever result comes back to the optional
 * finish callback.
 */
package app.chat.message2

import app.message.sender.ChatViewModel
import app.result.Result
import pub.fury.im.domain.entity.EMessage

internal suspend fun deleteMessageCoroutine(
    message: EMessage,
    finishCallback: Function1<Result<*>, Unit>?
) {
    val result = ChatViewModel.deleteMessage(message)
    finishCallback?.invoke(result)
}
