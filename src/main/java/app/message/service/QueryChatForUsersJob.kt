/*
 * Loads chats by id and completes each one with fillChat, passing the caller-supplied user keyed
 * by that chat's userId.
 */
package app.message.service

import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EUser

class QueryChatForUsersJob(
    private val service: ChatService,
    private val chats: List<Long>,
    private val usersById: Map<Long, EUser>
) {
    suspend operator fun invoke(): List<EChat> {
        return service.chatDao.getChatsByIds(chats).map {
            // If usersById has no entry for this chat's userId, fillChat receives null as its
            // second argument.
            service.fillChat(it, usersById[it.userId])
        }
    }
}
