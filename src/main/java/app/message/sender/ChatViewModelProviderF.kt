/*
 * Creates a GroupService over AppContainer's chat repository every time it is invoked.
 */
package app.message.sender

import app.domain.usecase.GroupService
import app.im.AppContainer

object ChatViewModelProviderF : () -> GroupService {
    override fun invoke(): GroupService {
        return GroupService(AppContainer.chatRepository)
    }
}
