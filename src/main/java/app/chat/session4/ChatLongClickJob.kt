/*
 * Runs when a chat row is long-pressed: as a suspend lambda with a CoroutineScope receiver it can
 * be passed to launch, and running it asks the page to confirm deleting that chat.
 */
package app.chat.session4

import android.view.View
import pub.fury.im.domain.entity.EChat

internal class ChatLongClickJob(
    val page: ChatListPage,
    val itemView: View,
    val chat: EChat,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        page.confirmDeleteChat(chat)
    }
}
