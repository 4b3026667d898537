/*
 * Messages are addressed by chat id. Every single-message write returns the resulting EMessage
 * except deleteMessage, which carries no value. List reads come by range, page, kind or position
 * after a given message.
 */
package app.chat.repository

import app.chat.model.MessageKind
import app.result.Result
import pb.Session
import pub.fury.im.domain.entity.EMessage

/**
 * Each call suspends for its Result, except clearMessages, which returns nothing.
 */
interface MessageRepository {
    /**
     * Here isGroup is a Long, unlike the Boolean isGroup that ChatRepository's fetch calls take.
     */
    suspend fun getMessagesInRange(chatId: Long, isGroup: Long, tid: Int): Result<List<EMessage>>
    suspend fun insertMessage(message: EMessage): Result<EMessage>
    suspend fun resendMessage(message: EMessage): Result<EMessage>
    suspend fun recallMessage(message: EMessage): Result<EMessage>
    suspend fun getMessage(chatId: Long): Result<EMessage>
    suspend fun deleteMessage(message: EMessage): Result<Unit>
    suspend fun updateMessage(message: EMessage): Result<EMessage>
    /**
     * Takes both ids and returns the updated message, not just an outcome.
     */
    suspend fun markMessageRead(chatId: Long, messageId: Long): Result<EMessage>
    fun clearMessages(chatId: Long)
    suspend fun getMessagesPage(chatId: Long, page: Int, size: Int): Result<List<EMessage>>
    suspend fun getMessagesByKind(chatId: Long, msgKind: MessageKind, scene: Int): Result<List<EMessage>>
    /**
     * Besides the message and its new call status, takes the string gid.
     */
    suspend fun updateCallStatus(message: EMessage, callStatus: Session.Chat2CallStatus, gid: String): Result<EMessage>
    /**
     * Yields the message as the server stored it, as recallMessage does.
     */
    suspend fun revokeMessage(message: EMessage): Result<EMessage>
    suspend fun getMessagesAfter(chatId: Long, messageId: Long, within: Int): Result<List<EMessage>>
}
