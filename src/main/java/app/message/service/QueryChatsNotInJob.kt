/*
 * Passes excludedIds and userId to getChatsNotIn and completes every returned chat with fillChat,
 * keeping the DAO's order.
 */
package app.message.service

import pub.fury.im.domain.entity.EChat

class QueryChatsNotInJob(
    private val service: ChatService,
    private val excludedIds: List<Long>,
    private val userId: Int
) {
    suspend operator fun invoke(): List<EChat> {
        return service.chatDao.getChatsNotIn(excludedIds, userId).map {
            service.fillChat(it)
        }
    }
}
