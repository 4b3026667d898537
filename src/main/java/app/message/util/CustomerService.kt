@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import app.chat.repository.ChatRepository
import app.im.AppContainer
import app.im.client.SessionViewModel
import app.login.LoginManager
import app.navigation.NavigationHost
import core.ext.openCustomerService

/** Opens the chat with customer service (the other spelling callers use; [unused] stands for nothing). */
suspend fun NavigationHost.playCallNotice(chats: ChatRepository, unused: Any?) = openCustomerService(this, chats, LoginManager.sessionId)

/** The feedback page's spelling (its toolbar's contact item): the chat with customer service. */
suspend fun playCallNotice(router: NavigationHost, sessions: SessionViewModel, sid: String?) = openCustomerService(router, AppContainer.chatRepo(), sid)
