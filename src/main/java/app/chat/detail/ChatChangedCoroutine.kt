/*
 * Forwards a changed chat to the lazily created notify call.
 */
package app.chat.detail

import app.message.sender.ChatViewModel
import pub.fury.im.domain.entity.EChat

internal suspend fun chatChangedCoroutine(chat: EChat) {
    ChatViewModel.notifyChatLazy.value.execute(chat)
}
