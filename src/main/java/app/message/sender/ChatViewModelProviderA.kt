/*
 * Creates a new ChatChangeUseCase over AppContainer's message repository every time it is invoked.
 */
package app.message.sender

import app.domain.usecase.ChatChangeUseCase
import app.im.AppContainer

object ChatViewModelProviderA : () -> ChatChangeUseCase {
    override fun invoke(): ChatChangeUseCase {
        return ChatChangeUseCase(AppContainer.messageRepository)
    }
}
