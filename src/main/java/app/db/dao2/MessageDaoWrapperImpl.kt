/*
 * Adapts the Room message DAO to the MessageDao interface, mostly by renaming; several methods
 * pass their arguments in a different order. insertMessage finds an existing row and then inserts,
 * updates or skips it, all inside one transaction. The read-receipt methods first turn a server
 * message id into the row's primary id, and they stop early when that message is not stored.
 */
package app.db.dao2

import app.chat.model.MessageKind
import app.chat.model.SendStatus
import app.db.model.LocalChange
import app.db.model.MessageLocalStatus
import androidx.room.withTransaction
import pub.fury.im.db.IMDB
import pub.fury.im.db.table.TMessage
import app.db.dao.MessageDao as RoomMessageDao

/**
 * The message store of the IM database over the Room DAO. A message is one row per chat and server
 * message id: storing it again updates that row.
 */
internal class MessageDaoWrapperImpl(private val db: IMDB, private val base: RoomMessageDao) : MessageDao {

    override suspend fun insertMessage(tMessage: TMessage): LocalChange = db.withTransaction {
        // A known primary id wins over the server id. primaryId 0 with messageId 57 looks up
        // message 57 in the chat, while primaryId 12 looks up row 12 whatever its messageId.
        val old = if (tMessage.primaryId > 0) base.findById(tMessage.primaryId)
        else if (tMessage.messageId > 0) base.findByMessageId(tMessage.chatId, tMessage.messageId)
        else null // not sent yet (no server id): a row of its own
        when {
            // The LocalChange carries whatever base.insert returns. The update and ignore cases
            // carry the stored primary id instead.
            old == null -> LocalChange.Insert(base.insert(tMessage))
            else -> {
                // The incoming values take the stored row's primary id, so base.update writes over
                // that row.
                val row = tMessage.copy(primaryId = old.primaryId)
                // contentEquals compares every field, with the byte content compared by value. A
                // resend of identical data therefore returns Ignore without writing.
                if (row.contentEquals(old)) LocalChange.Ignore(old.primaryId)
                else {
                    base.update(row)
                    LocalChange.Update(old.primaryId)
                }
            }
        }
    }

    override suspend fun deleteMessage(id: Long): Int = base.markDeletedById(id)

    override suspend fun deleteMessagesInChat(chatId: Long): Int = base.deleteByChatId(chatId)

    override suspend fun getLatestMessage(id: Long): TMessage? = base.findById(id)

    override suspend fun getMessageById(chatId: Long): TMessage? = base.findLastInChat(chatId)

    override suspend fun getMessageByIds(messageId: Long, chatId: Long): TMessage? = base.findByMessageId(chatId, messageId)

    /**
     * getMessageBySeq and findMessageBySeq both run findBySeq with the same arguments.
     */
    override suspend fun getMessageBySeq(chatId: Long, seq: Long): TMessage? = base.findBySeq(chatId, seq)

    override suspend fun findMessageBySeq(chatId: Long, seq: Long): TMessage? = base.findBySeq(chatId, seq)

    override suspend fun findLocalStatus(messageId: Long, chatId: Long): MessageLocalStatus? =
        base.findLocalStatus(messageId, chatId)

    override suspend fun getMessagesByType(chatId: Long, messageKind: MessageKind, limit: Int): List<TMessage> =
        base.getMessagesByType(chatId, messageKind, limit)

    override suspend fun getMessagesPage(chatId: Long, seq: Long, limit: Int): List<TMessage> =
        base.getMessagesAfter(chatId, seq, limit)

    override suspend fun getMessagesBefore(chatId: Long, seq: Long, limit: Int): List<TMessage> =
        base.getMessagesBefore(chatId, seq, limit)

    override suspend fun getMessagesFrom(chatId: Long, start: Int, limit: Int): List<TMessage> =
        base.getMessagesFrom(chatId, start, limit)

    override suspend fun getRemoteReadMessages(chatId: Long, messageId: Long, senderId: Long, limit: Int): List<TMessage> {
        // A message id that is not stored here gives an empty list without running the read query.
        val upTo = base.findByMessageId(chatId, messageId)?.primaryId ?: return emptyList()
        return base.getReadMessages(chatId, senderId, upTo, limit)
    }

    override suspend fun markReadBySeq(chatId: Long, senderId: Long, messageId: Long): Int {
        // Uses the same lookup as above. An unknown message id marks nothing and returns 0.
        val upTo = base.findByMessageId(chatId, messageId)?.primaryId ?: return 0
        return base.markReadBySenderUpTo(chatId, senderId, upTo)
    }

    override suspend fun updateSendState(id: Long, sendStatus: SendStatus): Int = base.updateSendStateById(id, sendStatus)

    override suspend fun updateStatus(chatId: Long, seq: Long, sendStatus: SendStatus): Int =
        base.updateSendStateBySeq(chatId, seq, sendStatus)

    /** Rows are data classes, but their content is a byte array, compared here by value. */
    private fun TMessage.contentEquals(other: TMessage) =
        copy(rawContent = null) == other.copy(rawContent = null) &&
            (rawContent ?: ByteArray(0)).contentEquals(other.rawContent ?: ByteArray(0))
}
