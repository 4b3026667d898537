package app.domain.usecase

import app.domain.usecase.PinChatUseCase.Params
import pub.fury.lib.meta.Result

suspend fun PinChatUseCase.pinChatContinuation(params: Params): Result<*> {
    // One call covers both pinning and unpinning; params.pinned chooses which.
    return chatRepository.setChatPinned(params.chatId, params.pinned)
}
