package app.chat.session4

import android.view.View
import pub.fury.im.domain.entity.EChat

internal class ChatLongClickJob(
    val page: ChatListPage,
    val itemView: View,
    val chat: EChat,
) {

    suspend fun run() {
        // A long press only asks the page to confirm deleting this chat.
        page.confirmDeleteChat(chat)
    }
}
