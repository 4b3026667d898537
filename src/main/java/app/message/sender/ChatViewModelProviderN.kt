/*
 * Creates a WeChatGuideUseCase over AppContainer's message repository every time it is invoked.
 */
package app.message.sender

import app.domain.usecase.WeChatGuideUseCase
import app.im.AppContainer

object ChatViewModelProviderN : () -> WeChatGuideUseCase {
    override fun invoke(): WeChatGuideUseCase {
        return WeChatGuideUseCase(AppContainer.messageRepository)
    }
}
