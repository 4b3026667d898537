package app.message.sender

import app.domain.usecase.SendMessageUseCase
import app.im.AppContainer

object ChatViewModelProviderK : () -> SendMessageUseCase {
    /**
     * Takes the chat repository and the message repository from AppContainer.
     */
    override fun invoke(): SendMessageUseCase {
        return SendMessageUseCase(
            AppContainer.chatRepository,
            messageRepository = AppContainer.messageRepository,
        )
    }
}
