/*
 * Wraps a chat-list click as a suspend lambda that opens the session2 route with the clicked chat,
 * run through AppUtils.runGuardedDefault with the page's activity.
 */
package app.chat.session4

import app.util.AppUtils
import pub.fury.im.domain.entity.EChat

/**
 * [Chat2ListPage] 点击聊天列表项时启动的协程体。
 */
class ChatItemClickCoroutine(
    private val listPage: ChatListPage,
    private val chat: EChat,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    /**
     * The scope argument is ignored; invoking just delegates to run.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val activity = listPage.getFragmentActivity()
        AppUtils.runGuardedDefault(activity, 33) {
            val router = listPage.router
            router.navigateTo("session2", mapOf("chat" to chat))
        }
    }
}
