/*
 * Handles a chat item action by passing the chat to `this$0`.toggleTop.
 */
package app.session.chat2

import android.view.View
import pb.Conversation

suspend fun ChatViewHandler.step(
    view: View,
    chat: Conversation.Chat
) {
    `this$0`.toggleTop(chat)
}
