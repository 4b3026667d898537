package app.chat

import app.navigation.NavigationHost
import pub.fury.im.domain.entity.EChat

/** Shows the chat [chat] in place of the page on top. */
fun replaceWithChat(router: NavigationHost, chat: EChat) = router.replace("session2", mapOf("chat" to chat))
