/*
 * Creates a ChatService over AppContainer's message repository for ChatViewModel.chatService.
 */
package app.message.sender

import app.domain.usecase.ChatService
import app.im.AppContainer

object ChatViewModelProviderM : () -> ChatService {
    override fun invoke(): ChatService {
        return ChatService(AppContainer.messageRepository)
    }
}
