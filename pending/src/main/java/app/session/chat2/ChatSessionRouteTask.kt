/*
 * Opens a chat session by showing the "/home@chat/session" route on the session host, with the
 * chat's bytes in the bundle under "chat".
 */
package app.session.chat2

import androidx.core.os.bundleOf
import app.util.AppUtils
import pb.Conversation

/**
 * 会话导航任务。
 *
 * 打开聊天会话。
 */
suspend fun ChatItemHandler.step(chat: Conversation.Chat) {
    AppUtils.tryNavTo(`this$0`.requireActivity(), 33, block = {
        `this$0`.getSessionHost().showWithOptions(
            "/home@chat/session",
            bundleOf("chat" to chat.toByteArray())
        )
    })
}
