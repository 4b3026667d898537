/*
 * Chat data behind suspend calls that return Result. Lookups take a chat id or an id list, and the
 * fetch calls also take a ChatScene. ChatChangeEvent pairs the changed chats with the scene they
 * belong to.
 */
package app.chat.repository

import app.chat.model.ChatScene
import app.result.Result
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EMessage

/** Chat repository interface */
interface ChatRepository {
    data class ChatChangeEvent(
        @JvmField val chats: List<EChat>,
        @JvmField val scene: ChatScene
    ) {
        /**
         * Another name for chats; both give the same list.
         */
        val list: List<EChat> get() = chats
    }

    suspend fun fetchChatsForScene(scope: Int, method: Int, scene: ChatScene): Result<List<EChat>>

    /**
     * Differs from fetchChatInScene only by name; both take the same arguments and return the same
     * type.
     */
    suspend fun fetchChatForScene(chatId: Long, isGroup: Boolean, scene: ChatScene): Result<EChat>

    suspend fun fetchChatInScene(chatId: Long, isGroup: Boolean, scene: ChatScene): Result<EChat>

    suspend fun getChat(chatId: Long): Result<EChat>

    suspend fun findChat(chatId: Long): Result<EChat>

    suspend fun saveChat(chat: EChat): Result<Unit>

    suspend fun updateChatByMessage(message: EMessage): Result<Unit>

    suspend fun deleteChat(chatId: Long): Result<Unit>

    suspend fun hideChat(chatId: Long): Result<Unit>

    suspend fun setChatPinned(chatId: Long, pinned: Boolean): Result<Unit>

    suspend fun getChatsByIds(ids: List<Long>): Result<List<EChat>>

    /**
     * The one call here that does not suspend and returns nothing.
     */
    fun clearChatCache()
}
