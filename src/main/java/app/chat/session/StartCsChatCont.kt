/*
 * After a 50 ms pause, serializes the chat to bytes and navigates to "sessionCS" with it.
 */
package app.chat.session

import kotlinx.coroutines.delay
import pb.Conversation
import app.navigation.NavigationHost

suspend fun startCsChatCont(chat: Conversation.Chat, imSession: NavigationHost) {
    delay(50)
    val map = mapOf(Pair("chat", chat.toByteArray()))
    imSession.navigateWithParams("sessionCS", map)
}
