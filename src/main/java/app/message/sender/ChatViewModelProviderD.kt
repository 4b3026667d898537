/*
 * Creates a ChatDetailUseCase over AppContainer's message repository; ChatViewModel uses it for
 * enterChatCall.
 */
package app.message.sender

import app.domain.usecase.ChatDetailUseCase
import app.im.AppContainer

object ChatViewModelProviderD : () -> ChatDetailUseCase {
    override fun invoke(): ChatDetailUseCase {
        return ChatDetailUseCase(AppContainer.messageRepository)
    }
}
