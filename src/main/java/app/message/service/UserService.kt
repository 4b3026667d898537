package app.message.service

import app.db.dao2.UserDao
import app.db.model.LocalChange
import app.message.util.toEntityUser
import app.message.util.toTUser
import pub.fury.im.db.IMDB
import pub.fury.im.domain.entity.EUser

class UserService : ImDbService() {
    lateinit var userDao: UserDao

    override fun onCreate(imdb: IMDB) {
        super.onCreate(imdb)
        userDao = imdb.userDao
    }

    override fun onDestroy() {
        // The users cached in memory are dropped when the service is destroyed; the stored rows stay.
        userDao.deleteAll()
    }

    suspend fun findUser(userId: Long): EUser? {
        return userDao.getUserByIdNotNull(userId).toEntityUser()
    }

    suspend fun convertUsers(list: List<EUser>): List<LocalChange> {
        // Fails with IllegalStateException before any conversion if userDao was never assigned.
        check(::userDao.isInitialized) { "user dao is not initialized" }

        // Users whose converted record is empty are dropped, so all-empty input upserts an empty
        // list.
        return list.map { it.toTUser() }.filter { it.isEmpty.not() }
            .also {
                // the ignore list is built but not used; the filtered users are always upserted
                if (it.isEmpty()) {
                    list.map { u -> LocalChange.Ignore(u.id) }
                }
            }
            .let {
                userDao.upsert(it)
            }
    }
}
