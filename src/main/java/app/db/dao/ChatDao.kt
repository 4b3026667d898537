package app.db.dao

import pub.fury.im.db.table.TChat

/**
 * The Room DAO of the `chats` table (ChatDaoImpl): ChatStore's lock sync and lookups, and the
 * reads and single-column writes of the chat list.
 */
abstract class ChatDao : ChatStore() {
    abstract suspend fun getChatsByIds(chatIds: List<Long>): List<TChat>

    /** Visible chats, pinned first, then the latest updated. */
    abstract suspend fun getChatsPage(offset: Int, limit: Int): List<TChat>

    /** Visible chats except the given ones, latest updated first. */
    abstract suspend fun getChatsNotIn(excludedIds: List<Long>, limit: Int): List<TChat>

    /** The latest updated chat with unread messages. */
    abstract suspend fun getLatestUnreadChat(): TChat?

    abstract suspend fun updatePin(chatId: Long, pinned: Boolean): Int

    abstract suspend fun updateLastMessage(chatId: Long, lastMessageId: Long, updateTime: Long): Int

    abstract suspend fun updateUnread(chatId: Long, unreadCount: Int): Int

    abstract suspend fun deleteChat(chatId: Long): Int
}
