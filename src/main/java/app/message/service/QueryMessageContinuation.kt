/*
 * Reads a chat's messages through getMessagesFrom using an Int start rather than a Long seq, and
 * converts each row to EMessage.
 */
package app.message.service

import app.message.util.tMessageToEntity
import pub.fury.im.domain.entity.EMessage

suspend fun queryMessage(
    service: MessageService,
    chatId: Long,
    start: Int,
    lines: Int
): List<EMessage> {
    return service.dao.getMessagesFrom(
        chatId,
        start,
        lines
    ).map { it.tMessageToEntity() }
}
