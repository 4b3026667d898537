/*
 * Creates a MessageFetcher over AppContainer's message repository, which ChatViewModel.fetchResult
 * runs.
 */
package app.message.sender

import app.domain.usecase.MessageFetcher
import app.im.AppContainer

object ChatViewModelProviderE : () -> MessageFetcher {
    override fun invoke(): MessageFetcher {
        return MessageFetcher(AppContainer.messageRepository)
    }
}
