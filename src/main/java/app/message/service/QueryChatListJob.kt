/*
 * Reads one page of chats, chosen by offset and limit, and completes each one with fillChat in the
 * order the DAO returns.
 */
package app.message.service

import pub.fury.im.domain.entity.EChat

class QueryChatListJob(
    private val service: ChatService,
    private val offset: Int,
    private val limit: Int
) {
    suspend operator fun invoke(): List<EChat> {
        return service.chatDao.getChatsPage(offset, limit).map {
            service.fillChat(it)
        }
    }
}
