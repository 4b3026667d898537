/*
 * Wraps the message DAO so reads and writes return Result values rather than raw rows or thrown
 * errors. onCreate must run before any query, because it is the only place that assigns the
 * lateinit dao. Most methods run DAO calls inside suspended and pass any Failure on unchanged.
 * findMessageById instead catches exceptions itself and wraps them in DBError. Rows are turned
 * into EMessage with tMessageToEntity, and the delete and update methods read the row again after
 * writing, so callers get the stored state.
 */
package app.message.service

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import app.chat.model.SendStatus
import app.db.dao2.MessageDao
import app.db.model.MessageLocalStatus
import app.message.util.dumpMessage
import app.message.util.suspended
import app.message.util.tMessageToEntity
import app.message.util.toErrorResult
import pub.fury.im.common.error.DBFailure
import pub.fury.im.db.DBError
import pub.fury.im.db.DBRecordNotFound
import pub.fury.im.db.IMDB
import pub.fury.im.domain.entity.EMessage

class MessageService(userService: UserService) : ImDbService() {

    /** As the login opens the database: the chat service is not needed by the message queries. */
    constructor(chatService: ChatService, userService: UserService) : this(userService)

    /**
     * The DAO is taken from the opened database after the base setup runs.
     */
    override fun onCreate(imdb: IMDB) {
        super.onCreate(imdb)
        dao = imdb.messageDao
    }

    lateinit var dao: MessageDao

    /**
     * A delete Failure is returned as is. On success, the row count is not checked, and the result
     * is whatever findMessage returns for the same id.
     */
    suspend fun deleteMessage(messageId: Long): Result<EMessage?> {
        // only the deleted row count comes back, the message is read again afterwards
        val deleted = suspended { dao.deleteMessage(messageId) }
        when (deleted) {
            is Result.Failure -> return Result.Failure(deleted.failure)
            is Result.Success -> Unit
        }
        return findMessage(messageId)
    }

    suspend fun findLocalStatusById(messageId: Long, chatId: Long): Result<MessageLocalStatus> {
        val found = suspended { dao.findLocalStatus(messageId, chatId) }
        // A null row becomes a DBRecordNotFound failure, so a Success here always carries a
        // status.
        return when (found) {
            is Result.Failure -> Result.Failure(found.failure)
            is Result.Success -> {
                found.value?.let {
                    Result.Success(value = it)
                } ?: DBRecordNotFound("message not find. $messageId:$chatId").toErrorResult()
            }
        }
    }

    suspend fun findMessage(messageId: Long): Result<EMessage?> =
        suspended {
            dao.getLatestMessage(messageId)?.tMessageToEntity()
        }

    /**
     * Any Exception from the DAO becomes a DBError failure, while a missing row stays
     * Success(null).
     */
    suspend fun findMessageById(messageId: Long, chatId: Long): Result<EMessage?> =
        try {
            Result.Success(value = dao.getMessageByIds(messageId, chatId)?.tMessageToEntity())
        } catch (e: Exception) {
            DBError(e).toErrorResult()
        }

    /**
     * The row is marked FAILED, at least one changed row is required, and the row is then read
     * back. For example, with id 0, chat 7 and seq 12, updateStatus(7, 12, FAILED) runs, followed
     * by findMessageBySeq(7, 12).
     */
    suspend fun updateSendStateFailed(message: EMessage): Result<EMessage> {
        val changed = suspended {
            SendStatus.FAILED.let { state ->
                // without a primary id the row is addressed by chat and seq
                if (message.id <= 0) {
                    if (DebugFlags.enabled) {
                        Log.v(
                            "OKIM/MS", "update message " + dumpMessage(message) + " status TO FAILED by seq"
                        )
                    }
                    dao.updateStatus(message.chatId, message.seq, state)
                } else {
                    if (DebugFlags.enabled) {
                        Log.v(
                            "OKIM/MS", "update message " + dumpMessage(message) + " status TO FAILED by primaryId"
                        )
                    }
                    dao.updateSendState(message.id, state)
                }
            }
        }
        val changedRowCount: Int = when (changed) {
            is Result.Failure -> return Result.Failure(changed.failure)
            is Result.Success -> changed.value
        }
        // A count of zero or less means no row matched the id or the chat and seq.
        if (changedRowCount <= 0) {
            return DBFailure(
                "update message send status failed. changed row count $changedRowCount. $message"
            ).toErrorResult()
        } else if (DebugFlags.enabled) {
            Log.v("OKIM/MS", "update send state to failed affect row count $changedRowCount")
        }
        // The read-back uses the same key as the update, so it fetches the row that was just
        // changed.
        val next: Result<EMessage?> = if (message.id <= 0) {
            suspended {
                dao.findMessageBySeq(message.chatId, message.seq)?.tMessageToEntity()
            }
        } else {
            findMessage(message.id)
        }

        return when (next) {
            is Result.Success -> {
                val msg: EMessage? = next.value
                // A missing row after a successful update is still reported as a failure, so
                // Success always holds a message.
                if (msg == null) {
                    DBFailure(
                        "update message send status failed. $message"
                    ).toErrorResult()
                } else {
                    Result.Success(value = msg)
                }
            }
            is Result.Failure -> Result.Failure(next.failure)
        }
    }

}
