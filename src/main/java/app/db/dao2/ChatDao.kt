package app.db.dao2

import app.db.model.ChatLocalStatus
import app.db.model.LocalChange
import pub.fury.im.db.model.ChatBasicInfo
import pub.fury.im.db.table.TChat

/**
 * The chats the IM database keeps (ChatDaoWrapperImpl). Every method suspends.
 */
interface ChatDao {
    suspend fun deleteChat(chatId: Long)

    /** The newest updated chat that has unread messages. */
    suspend fun getLatestChat(): TChat?

    suspend fun getChatLocalStatus(chatId: Long): ChatLocalStatus?

    suspend fun getChatByUserId(userId: Long): TChat?

    suspend fun getChatsByIds(chatIds: List<Long>): List<TChat>

    /** Visible chats except the given ones, newest first. */
    suspend fun getChatsNotIn(excludedIds: List<Long>, limit: Int): List<TChat>

    /** Visible chats, pinned first, then the newest. */
    suspend fun getChatsPage(offset: Int, limit: Int): List<TChat>

    /**
     * The outcome comes back as a LocalChange: Ignore, Insert or Update.
     */
    suspend fun insertChat(chatBasicInfo: ChatBasicInfo): LocalChange

    suspend fun setChatPinned(chatId: Long, pinned: Boolean)

    /** The chat's last message and update time (ms); unreadDelta is added to its unread count. */
    suspend fun updateChatMeta(chatId: Long, lastMessageId: Long, updateTime: Long, unreadDelta: Int)

    suspend fun clearUnread(chatId: Long)
}
