package app.chat

import app.chat.model.SyncSource
import app.message.util.getProviderValue
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EMessage

/**
 * After a sync (from [source]), one chat takes its newest synced message as its last message; the messages from
 * the peer that are not read yet add to its unread count. The chat's change is then posted.
 */
class ChatSyncJob(
    private val chatId: Long,
    private val chat: EChat?,
    private val repository: ChatRepoImpl,
    private val source: SyncSource,
    private val messages: List<EMessage>
) {
    suspend operator fun invoke() {
        val last = messages.maxWithOrNull(compareBy<EMessage>({ it.sendTime }, { it.seq })) ?: return
        val me = getProviderValue()
        val unread = messages.count { it.sender.id != me && !it.isRead }
        repository.onMessagesSynced(chatId, last, unread)
    }
}
