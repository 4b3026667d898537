/*
 * Returns the DAO's latest chat after fillChat completes it, or null when the DAO returns none.
 */
package app.message.service

import pub.fury.im.domain.entity.EChat

class LatestUnreadChatJob(private val service: ChatService) {
    suspend operator fun invoke(): EChat? {
        return service.chatDao.getLatestChat()?.let {
            service.fillChat(it)
        }
    }
}
