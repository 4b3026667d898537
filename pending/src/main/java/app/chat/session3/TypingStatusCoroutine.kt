/*
 * Waits a random 800 to 2999 ms. Then, only if the chat list value is true and the logged-in user
 * is not VIP, it sets the page's latest-message flag to true.
 */
package app.chat.session3

import app.login.LoginManager
import kotlinx.coroutines.delay
import kotlin.random.Random

class TypingStatusCoroutine(private val page: ChatSessionPage) {

    suspend fun invokeSuspend() {
        // 随机打字状态
        val typingTimeout = Random.nextLong(800, 3_000)
        delay(typingTimeout)
        val isReadMessage = page.chatViewModel.chatListLiveData.value
        if (isReadMessage == true) {
            if (LoginManager.isVip.not()) {
                page.viewModel.latestMessageLiveData.value = true
            }
        }
    }

}
