/*
 * Works like the history query but calls getMessagesBefore, so the dao decides which rows around
 * minSeq come back.
 */
package app.message.service

import app.message.util.tMessageToEntity
import pub.fury.im.domain.entity.EMessage

suspend fun queryLatestMessages(
    service: MessageService,
    chatId: Long,
    minSeq: Long,
    lines: Int
): List<EMessage> {
    return service.dao.getMessagesBefore(
        chatId,
        minSeq,
        lines
    ).map { it.tMessageToEntity() }
}
