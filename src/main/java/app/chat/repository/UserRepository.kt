/*
 * User data as suspend calls: single and batch reads return LocalChange values, and updateUsers
 * returns no value.
 */
package app.chat.repository

import app.db.model.LocalChange
import app.result.Result
import pub.fury.im.domain.entity.EUser

/** User repository interface */
interface UserRepository {
    suspend fun getUserInfo(user: EUser): Result<LocalChange>

    suspend fun updateUsers(users: List<EUser>): Result<Unit>

    suspend fun getUsersInfo(users: List<EUser>): Result<List<LocalChange>>
}
