/*
 * Sends each kind of message-list request in Params to its matching repository query, passing the
 * chat id with either a page and page size or an anchor message id and count.
 */
package app.domain.usecase

import app.result.Result
import app.domain.usecase.GetMessageListUseCase.Params

suspend fun GetMessageListUseCase.getMessageListContinuation(params: Params): Result<*> {
    return when (params) {
        is Params.MessagesPage -> messageRepo.getMessagesPage(params.chatId, params.page, params.pageSize)
        is Params.MessagesAfter -> messageRepo.getMessagesAfter(params.chatId, params.messageId, params.count)
        is Params.MessagesInRange -> messageRepo.getMessagesInRange(params.chatId, params.messageId, params.count)
    }
}
