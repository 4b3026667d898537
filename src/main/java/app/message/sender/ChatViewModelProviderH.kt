/*
 * Creates a MessageSender over AppContainer's chat repository; ChatViewModel exposes it as
 * chatLazy.
 */
package app.message.sender

import app.domain.usecase.MessageSender
import app.im.AppContainer

object ChatViewModelProviderH : () -> MessageSender {
    override fun invoke(): MessageSender {
        return MessageSender(AppContainer.chatRepository)
    }
}
