/*
 * Fetches a page of stored users from the user DAO, passing limit and since through unchanged, and
 * maps each row to an EUser.
 */
package app.message.service

import app.message.util.toEntityUser
import pub.fury.im.domain.entity.EUser

class FindUsersNotUpdateRecentJob(
    private val service: UserService,
    private val limit: Int,
    private val since: Long
) {
    suspend operator fun invoke(): List<EUser> {
        return service.userDao.getUsersPage(limit, since).map { it.toEntityUser() }
    }
}
