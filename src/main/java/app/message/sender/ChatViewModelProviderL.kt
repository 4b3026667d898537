/*
 * Creates a GroupLoader over AppContainer's message repository every time it is invoked.
 */
package app.message.sender

import app.domain.usecase.GroupLoader
import app.im.AppContainer

object ChatViewModelProviderL : () -> GroupLoader {
    override fun invoke(): GroupLoader {
        return GroupLoader(AppContainer.messageRepository)
    }
}
