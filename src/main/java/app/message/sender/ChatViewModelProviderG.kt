/*
 * Creates a ChatLoader from AppContainer's chat and user repositories. ChatViewModel keeps the
 * result as sendLazy, which refreshChat uses.
 */
package app.message.sender

import app.domain.usecase.ChatLoader
import app.im.AppContainer

object ChatViewModelProviderG : () -> ChatLoader {
    override fun invoke(): ChatLoader {
        return ChatLoader(
            chatRepository = AppContainer.chatRepository,
            userRepository = AppContainer.userRepository
        )
    }
}
