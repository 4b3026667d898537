/*
 * Declares the suspend reads and writes on stored messages that MessageDaoWrapperImpl forwards to,
 * mostly under other names. A row is reached by its primary id, by chat and server message id, or
 * by chat and seq. The wrapper passes the Int results back to its own callers as they come.
 */
package app.db.dao

import app.chat.model.MessageKind
import app.chat.model.SendStatus
import app.db.base.BaseDao
import app.db.model.MessageLocalStatus
import pub.fury.im.db.table.TMessage

/**
 * The Room DAO of the `messages` table (MessageDaoImpl). Lists leave out deleted rows.
 */
abstract class MessageDao : BaseDao<TMessage>() {
    abstract suspend fun findById(id: Long): TMessage?

    abstract suspend fun findByMessageId(chatId: Long, messageId: Long): TMessage?

    abstract suspend fun findBySeq(chatId: Long, serverSeq: Long): TMessage?

    abstract suspend fun findLocalStatus(messageId: Long, chatId: Long): MessageLocalStatus?

    abstract suspend fun findLastInChat(chatId: Long): TMessage?

    abstract suspend fun getMessagesByType(chatId: Long, type: MessageKind, limit: Int): List<TMessage>

    abstract suspend fun getMessagesAfter(chatId: Long, seq: Long, limit: Int): List<TMessage>

    abstract suspend fun getMessagesBefore(chatId: Long, seq: Long, limit: Int): List<TMessage>

    abstract suspend fun getMessagesFrom(chatId: Long, start: Int, limit: Int): List<TMessage>

    /**
     * upToId is a primary id. MessageDaoWrapperImpl first turns a server message id into that
     * row's primary id, then passes it here and to markReadBySenderUpTo.
     */
    abstract suspend fun getReadMessages(chatId: Long, senderId: Long, upToId: Long, limit: Int): List<TMessage>

    abstract suspend fun updateSendStateBySeq(chatId: Long, seq: Long, state: SendStatus): Int

    abstract suspend fun updateSendStateById(id: Long, state: SendStatus): Int

    abstract suspend fun markReadBySenderUpTo(chatId: Long, senderId: Long, upToId: Long): Int

    abstract suspend fun deleteByChatId(chatId: Long): Int

    abstract suspend fun markDeletedById(id: Long): Int
}
