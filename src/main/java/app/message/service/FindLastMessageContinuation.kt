/*
 * Loads the dao row keyed by chatId as an EMessage, or returns null if there is none.
 */
package app.message.service

import app.message.util.tMessageToEntity
import pub.fury.im.domain.entity.EMessage

suspend fun findLastMessage(service: MessageService, chatId: Long): EMessage? {
    return service.dao.getMessageById(chatId)?.let { it.tMessageToEntity() }
}
