/*
 * Reads a page of a chat's messages through getMessagesPage, with minSeq and lines passed
 * unchanged, and maps each row to EMessage.
 */
package app.message.service

import app.message.util.tMessageToEntity
import pub.fury.im.domain.entity.EMessage

suspend fun queryHistoryMessages(
    service: MessageService,
    chatId: Long,
    minSeq: Long,
    lines: Int
): List<EMessage> {
    return service.dao.getMessagesPage(
        chatId,
        minSeq,
        lines
    ).map { it.tMessageToEntity() }
}
