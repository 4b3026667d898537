/*
 * Returns the dao's single message for the fromSeq to toSeq range as an EMessage, or null when
 * there is none.
 */
package app.message.service

import app.message.util.tMessageToEntity
import pub.fury.im.domain.entity.EMessage

suspend fun findMessageBySeq(service: MessageService, fromSeq: Long, toSeq: Long): EMessage? {
    return service.dao.getMessageBySeq(fromSeq, toSeq)?.let { it.tMessageToEntity() }
}
