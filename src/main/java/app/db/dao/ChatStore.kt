/*
 * Room DAO for the chats table that upserts a chat inside one transaction and reads chat rows.
 * syncChat tries insertOrUpdateChat first, falls back to updateChat, and reports which path ran as
 * a LocalChange.
 */
package app.db.dao

import androidx.room.Query
import androidx.room.Transaction
import app.chat.model.Badge
import app.db.base.ChatSyncHelper
import app.db.model.ChatLocalStatus
import app.db.model.LocalChange
import pub.fury.im.db.table.TChat

abstract class ChatStore : ChatSyncHelper<TChat>() {
    /**
     * @param needLock 是否需要加锁
     */
    @Transaction
    open suspend fun syncChat(
        chatId: Long,
        memberHasRead: Long,
        needLock: Boolean?,
        lockContent: Badge?,
        lockHint: String?
    ): LocalChange {

        // 尝试插入会话，失败时视为-1
        val result = try {
            insertOrUpdateChat(
                chatId,
                memberHasRead,
                needLock,
                lockContent,
                lockHint
            )
        } catch (e: Exception) {
            -1L
        }
        // Only a positive return counts as an insert; 0, a negative value, or the -1 from a caught
        // exception falls through to updateChat.
        if (result > 0L) {
            return LocalChange.Insert(chatId)
        }

        // 插入不成功时直接更新
        updateChat(chatId, needLock, lockContent, lockHint)
        return LocalChange.Update(chatId)
    }


    /**
     * Matches on user_id, not chat_id, and returns null when no row matches.
     */
    @Query("select * from chats where user_id = :userId")
    abstract suspend fun getChat(userId: Long): TChat?

    @Query("select chat_id, last_msg_id, update_time, unread_count, is_pin, is_hide, first_msg_id from chats where chat_id = :chatId")
    abstract suspend fun getChatInfo(chatId: Long): ChatLocalStatus?
}
