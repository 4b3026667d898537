/*
 * Passes the current chat to the core session dependency's sendCard, along with the im view model
 * and true.
 */
package app.chat.session2

import android.content.Context
import app.im.core.CoreSession as SessionHolder
import app.navigation.NavigationHost

/**
 * Coroutine avatar for [ChatSessionVM.onSendVideoCallPressed].
 */
suspend fun ChatSessionVM.onSendVideoCallPressed(
    context: Context,
    navigationHost: NavigationHost,
) {
    // With no chat loaded, returns without sending.
    val chat = chatInfo.value ?: return
    SessionHolder.dependency.sendCard(context, navigationHost, imViewModel, chat, true)
}
