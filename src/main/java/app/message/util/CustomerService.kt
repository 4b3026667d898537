@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import app.chat.repository.ChatRepository
import app.login.LoginManager
import app.navigation.NavigationHost
import core.ext.openCustomerService

/** Opens the chat with customer service (the other spelling callers use; [unused] stands for nothing). */
suspend fun NavigationHost.playCallNotice(chats: ChatRepository, unused: Any?) = openCustomerService(this, chats, LoginManager.sessionId)
