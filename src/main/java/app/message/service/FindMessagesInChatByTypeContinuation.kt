/*
 * Lists messages of one MessageKind through the dao, passing userId and longs through unchanged
 * and converting each row to EMessage.
 */
package app.message.service

import app.chat.model.MessageKind
import app.message.util.tMessageToEntity
import pub.fury.im.domain.entity.EMessage

suspend fun findMessagesInChatByType(
    service: MessageService,
    userId: Long,
    type: MessageKind,
    longs: Int
): List<EMessage> {
    return service.dao.getMessagesByType(userId, type, longs).map { it.tMessageToEntity() }
}
