/*
 * Looks up the chat for one user id and completes it with fillChat, or returns null when the DAO
 * finds none.
 */
package app.message.service

import pub.fury.im.domain.entity.EChat

class QueryChatByUserIdJob(
    private val service: ChatService,
    private val userId: Long
) {
    suspend operator fun invoke(): EChat? {
        return service.chatDao.getChatByUserId(userId)?.let {
            service.fillChat(it)
        }
    }
}
