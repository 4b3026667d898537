/*
 * Passes toId, the start and end bounds and an Int type code to getRemoteReadMessages, and maps
 * each returned row to EMessage.
 */
package app.message.service

import app.message.util.tMessageToEntity
import pub.fury.im.domain.entity.EMessage

suspend fun queryRemoteReadMessages(
    service: MessageService,
    toId: Long,
    start: Long,
    end: Long,
    type: Int
): List<EMessage> {
    return service.dao.getRemoteReadMessages(
        toId,
        start,
        end,
        type
    ).map { it.tMessageToEntity() }
}
