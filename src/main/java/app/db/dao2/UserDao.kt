package app.db.dao2

import app.db.model.LocalChange
import pub.fury.im.db.table.TUser

/**
 * The users the IM database keeps (UserDaoWrapperImpl, over a cache of recent users). deleteAll is
 * the only method here that does not suspend, so it runs to completion on the caller's thread.
 */
interface UserDao {
    fun deleteAll()

    suspend fun preload()

    /** A user not stored yet comes back as an empty user with that id. */
    suspend fun getUserByIdNotNull(userId: Long): TUser

    /** Users of the latest chats not updated for longer than the given time. */
    suspend fun getUsersPage(limit: Int, olderThanMs: Long): List<TUser>

    /** The outcome comes back as a LocalChange: Ignore, Insert or Update. */
    suspend fun upsert(user: TUser): LocalChange

    suspend fun upsert(users: List<TUser>): List<LocalChange>
}
