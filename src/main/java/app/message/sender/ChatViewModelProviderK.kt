package app.message.sender

import app.domain.usecase.SendMessageUseCase
import app.im.AppContainer

object ChatViewModelProviderK : () -> SendMessageUseCase {
    /**
     * Takes the message repository and the chat repository from AppContainer.
     */
    override fun invoke(): SendMessageUseCase {
        return SendMessageUseCase(
            messageRepo = AppContainer.messageRepository,
            chatRepo = AppContainer.chatRepository,
        )
    }
}
