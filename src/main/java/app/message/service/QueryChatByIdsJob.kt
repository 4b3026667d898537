/*
 * Loads the chats for the given ids and completes each one with fillChat, keeping the order the
 * DAO returns.
 */
package app.message.service

import pub.fury.im.domain.entity.EChat

class QueryChatByIdsJob(
    private val service: ChatService,
    private val chatIds: List<Long>
) {
    suspend operator fun invoke(): List<EChat> {
        return service.chatDao.getChatsByIds(chatIds).map {
            service.fillChat(it)
        }
    }
}
