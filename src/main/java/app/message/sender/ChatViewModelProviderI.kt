/*
 * Creates a MessageListLoader over AppContainer's message repository, which
 * ChatViewModel.loadMessages runs.
 */
package app.message.sender

import app.domain.usecase.MessageListLoader
import app.im.AppContainer

object ChatViewModelProviderI : () -> MessageListLoader {
    override fun invoke(): MessageListLoader {
        return MessageListLoader(AppContainer.messageRepository)
    }
}
