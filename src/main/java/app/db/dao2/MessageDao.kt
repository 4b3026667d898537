package app.db.dao2

import app.chat.model.MessageKind
import app.chat.model.SendStatus
import app.db.model.LocalChange
import app.db.model.MessageLocalStatus
import pub.fury.im.db.table.TMessage

/**
 * The messages the IM database keeps (MessageDaoWrapperImpl). Every method suspends. Ids: primary
 * id (the row), message id (the server's, unique in a chat), seq (order in a chat).
 */
interface MessageDao {
    /** Marks the row deleted; returns the changed row count. */
    suspend fun deleteMessage(id: Long): Int

    suspend fun deleteMessagesInChat(chatId: Long): Int

    /** The message with this primary id. */
    suspend fun getLatestMessage(id: Long): TMessage?

    /** The newest message of a chat. */
    suspend fun getMessageById(chatId: Long): TMessage?

    suspend fun getMessageByIds(messageId: Long, chatId: Long): TMessage?

    suspend fun getMessageBySeq(chatId: Long, seq: Long): TMessage?

    suspend fun findMessageBySeq(chatId: Long, seq: Long): TMessage?

    /** The status comes back as a MessageLocalStatus, whose sendState is never null. */
    suspend fun findLocalStatus(messageId: Long, chatId: Long): MessageLocalStatus?

    /** Only messages of the given MessageKind are returned, newest first. */
    suspend fun getMessagesByType(chatId: Long, messageKind: MessageKind, limit: Int): List<TMessage>

    /** Messages of a chat after seq, oldest first. */
    suspend fun getMessagesPage(chatId: Long, seq: Long, limit: Int): List<TMessage>

    /** Messages of a chat before seq, newest first. */
    suspend fun getMessagesBefore(chatId: Long, seq: Long, limit: Int): List<TMessage>

    /** The newest messages of a chat, skipping the first start. */
    suspend fun getMessagesFrom(chatId: Long, start: Int, limit: Int): List<TMessage>

    /** The newest read messages of senderId in a chat, up to the message id. */
    suspend fun getRemoteReadMessages(chatId: Long, messageId: Long, senderId: Long, limit: Int): List<TMessage>

    /** The outcome is reported as a LocalChange: Ignore, Insert or Update. */
    suspend fun insertMessage(tMessage: TMessage): LocalChange

    /** Marks read the messages of senderId in a chat up to the message id; returns the count. */
    suspend fun markReadBySeq(chatId: Long, senderId: Long, messageId: Long): Int

    suspend fun updateSendState(id: Long, sendStatus: SendStatus): Int

    suspend fun updateStatus(chatId: Long, seq: Long, sendStatus: SendStatus): Int
}
