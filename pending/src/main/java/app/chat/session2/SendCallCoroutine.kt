/*
 * Takes the current chat from the view model and, if one is set, passes it with the IM view model
 * to the shared session dependency's sendCard.
 */
package app.chat.session2

import android.content.Context
import app.im.core.CoreSession as SessionHolder
import app.navigation.NavigationHost

suspend fun sendCallCoroutine(
    viewModel: ChatSessionVM,
    context: Context,
    router: NavigationHost
) {
    // A null chatInfo ends the call quietly, so nothing is sent.
    val chat = viewModel.chatInfo.value ?: return
    val imViewModel = viewModel.imViewModel
    SessionHolder.dependency.sendCard(context, router, imViewModel, chat, false)
}
