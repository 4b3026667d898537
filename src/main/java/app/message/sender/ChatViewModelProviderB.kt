/*
 * Creates a ContactService over AppContainer's message repository every time it is invoked.
 */
package app.message.sender

import app.domain.usecase.ContactService
import app.im.AppContainer

object ChatViewModelProviderB : () -> ContactService {
    override fun invoke(): ContactService {
        return ContactService(AppContainer.messageRepository)
    }
}
