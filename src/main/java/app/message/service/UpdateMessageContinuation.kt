/*
 * Writes an EMessage back to storage by building a TMessage and handing it to the dao's
 * insertMessage, so updates go through the insert path.
 */
package app.message.service

import pub.fury.im.db.table.TMessage
import pub.fury.im.domain.entity.EMessage
import java.util.Date

/**
 * Some fields are renamed on the way, such as contentData to rawContent and isHide to isDelete.
 * Date expects milliseconds, so sendTime is treated as seconds and multiplied by 1000: a sendTime
 * of 5 becomes Date(5000).
 */
suspend fun updateMessage(
    service: MessageService,
    message: EMessage
) =
    service.dao.insertMessage(
        TMessage(
            messageId = message.messageId,
            chatId = message.chatId,
            seq = message.seq,
            rawContent = message.contentData,
            type = message.type,
            chatType = message.chatType,
            sendTime = Date(message.sendTime * 1000),
            senderId = message.sender.id,
            receiverId = message.receiver.id,
            isRevoke = message.isRevoke,
            isDelete = message.isHide,
            isRead = message.isRead,
            state = message.sendState,
            extraInfo = message.extraJson,
            // non-positive ids are stored as 0
            primaryId = if (message.id > 0L) message.id else 0L
        )
    )
