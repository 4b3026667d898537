package app.db.base

import app.chat.model.Badge
import pub.fury.im.db.table.TChat
import pub.fury.im.db.table.TUser

/**
 * Writes of the chats DAO: whole rows (insertChat, upsertLockInfo) and the lock columns of one chat
 * (insertOrUpdateChat inserts a row holding only them, updateChat changes them).
 */
abstract class ChatSyncHelper<T> {
    abstract suspend fun insertChat(chat: T): Long

    abstract suspend fun upsertLockInfo(chat: T): Int

    abstract suspend fun insertOrUpdateChat(
        chatId: Long,
        memberHasRead: Long,
        needLock: Boolean?,
        lockContent: Badge?,
        lockHint: String?
    ): Long

    abstract suspend fun updateChat(chatId: Long, needLock: Boolean?, lockContent: Badge?, lockHint: String?)

    companion object {
        /** Stores a chat row: inserted, or updated when it exists. */
        @JvmStatic
        suspend fun saveChat(dao: ChatSyncHelper<TChat>, chat: TChat): Long {
            val id = dao.insertChat(chat)
            if (id == -1L) {
                dao.upsertLockInfo(chat)
            }
            return id
        }

        @JvmStatic
        suspend fun storeUser(dao: BaseDao<TUser>, user: TUser): Long = dao.upsert(user)
    }
}
