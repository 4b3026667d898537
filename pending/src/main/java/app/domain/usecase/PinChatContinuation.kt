/*
 * Sets or clears a chat's pinned flag through the chat repository.
 */
package app.domain.usecase

import app.result.Result
import app.domain.usecase.PinChatUseCase.Params

suspend fun PinChatUseCase.pinChatContinuation(params: Params): Result<*> {
    return chatRepository.setChatPinned(params.chatId, params.pinned)
}
