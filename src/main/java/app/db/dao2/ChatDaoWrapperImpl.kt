/*
 * Adapts the Room chat DAO to the ChatDao interface, and most methods only forward under another
 * name. insertChat and updateChatMeta read a row and then write it inside db.withTransaction, so
 * each write is based on the row as read.
 */
package app.db.dao2

import androidx.room.withTransaction
import app.db.model.ChatLocalStatus
import app.db.model.LocalChange
import pub.fury.im.db.IMDB
import pub.fury.im.db.model.ChatBasicInfo
import pub.fury.im.db.table.TChat
import pub.fury.im.db.table.TLockInfo
import app.db.dao.ChatDao as RoomChatDao

/**
 * The chat store of the IM database over the Room DAO: one row per chat, its peer, lock, pin, unread
 * count and last message.
 */
internal class ChatDaoWrapperImpl(private val db: IMDB, private val base: RoomChatDao) : ChatDao {

    override suspend fun insertChat(chatBasicInfo: ChatBasicInfo): LocalChange = db.withTransaction {
        val info = chatBasicInfo
        // A lock exists only if at least one lock field is given. With isLock null but lockType
        // set, the lock is TLockInfo(false, lockType, lockMessage); with all three null, the chat
        // gets no lock.
        val lock = if (info.isLock == null && info.lockType == null && info.lockMessage == null) null
        else TLockInfo(info.isLock == true, info.lockType, info.lockMessage)
        val old = base.getChatsByIds(listOf(info.chatId)).firstOrNull()
        when {
            old == null -> {
                base.insertChat(TChat(chatId = info.chatId, userId = info.userId, type = info.type, lockInfo = lock))
                LocalChange.Insert(info.chatId)
            }
            // Only userId, type and lock are compared, and an unchanged chat is not written.
            old.userId == info.userId && old.type == info.type && old.lockInfo == lock -> LocalChange.Ignore(info.chatId)
            else -> {
                // copy keeps every other stored field of the chat; only the three incoming fields
                // change.
                base.upsertLockInfo(old.copy(userId = info.userId, type = info.type, lockInfo = lock))
                LocalChange.Update(info.chatId)
            }
        }
    }

    override suspend fun deleteChat(chatId: Long) {
        base.deleteChat(chatId)
    }

    override suspend fun getLatestChat(): TChat? = base.getLatestUnreadChat()

    override suspend fun getChatLocalStatus(chatId: Long): ChatLocalStatus? = base.getChatInfo(chatId)

    override suspend fun getChatByUserId(userId: Long): TChat? = base.getChat(userId)

    override suspend fun getChatsByIds(chatIds: List<Long>): List<TChat> = base.getChatsByIds(chatIds)

    override suspend fun getChatsNotIn(excludedIds: List<Long>, limit: Int): List<TChat> =
        base.getChatsNotIn(excludedIds, limit)

    override suspend fun getChatsPage(offset: Int, limit: Int): List<TChat> = base.getChatsPage(offset, limit)

    override suspend fun setChatPinned(chatId: Long, pinned: Boolean) {
        base.updatePin(chatId, pinned)
    }

    override suspend fun updateChatMeta(chatId: Long, lastMessageId: Long, updateTime: Long, unreadDelta: Int) {
        db.withTransaction {
            base.updateLastMessage(chatId, lastMessageId, updateTime)
            if (unreadDelta != 0) {
                // A chat without a status row counts as 0 unread. The sum is floored at 0, so 3
                // unread with a delta of -5 stores 0, not -2. A delta of 0 skips both this read
                // and the write.
                val unread = base.getChatInfo(chatId)?.unreadCount ?: 0
                base.updateUnread(chatId, maxOf(0, unread + unreadDelta))
            }
        }
    }

    override suspend fun clearUnread(chatId: Long) {
        base.updateUnread(chatId, 0)
    }
}
