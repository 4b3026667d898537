/*
 * Puts an in-memory LRU cache keyed by user id in front of a Room user DAO. Lookups check the
 * cache first and fall back to a single-row query, caching whatever is found. Upserts compare the
 * user against the cached copy and skip the write when every listed field matches. Otherwise they
 * stamp the update time, cache the user, write it, and report Ignore, Insert or Update. Raw
 * queries run on the generated UserDaoImpl's database with its callables, and all cache access is
 * synchronized on the cache object.
 */
package app.db.dao2

import android.os.CancellationSignal
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.db.coroutine.LruCache
import app.db.dao.StaleUsersCallable
import app.db.dao.UserDaoImpl
import app.db.dao.UserQueryCall
import app.db.model.LocalChange
import app.db.dao.UserDao as RoomUserDao
import app.debug.DebugFlags
import app.message.util.getDefaultTimeout
import pub.fury.im.db.IMDB
import pub.fury.im.db.table.TUser
import kotlin.coroutines.cancellation.CancellationException

internal class UserDaoWrapperImpl(private val db: IMDB, private val base: RoomUserDao) : UserDao {
    private val logTag = "OKIM/DB/DAO/USER"
    /**
     * This instance is also the lock for every get, put and clear; its capacity comes from
     * getDefaultTimeout().
     */
    private val cache by lazy { LruCache<Long, TUser>(maxSize = getDefaultTimeout()) }

    override suspend fun getUserByIdNotNull(userId: Long): TUser {
        // The placeholder from TUser.emptyWithId is never cached, so a later call for the same id
        // queries the database again.
        return getUserById(userId) ?: TUser.emptyWithId(userId)
    }

    override fun deleteAll() {
        // Only the in-memory cache is emptied; no database statement runs here.
        synchronized(cache) {
            cache.clear()
        }
    }

    override suspend fun upsert(user: TUser): LocalChange = db.withTransaction {
        upsertUser(user)
    }

    override suspend fun upsert(users: List<TUser>): List<LocalChange> = db.withTransaction {
        // Each element takes the single-user path inside this one enclosing transaction, and the
        // results keep the input order.
        users.map { upsert(it) }
    }

    override suspend fun getUsersPage(limit: Int, olderThanMs: Long): List<TUser> {
        // Cutoff time: with now at 1,000,000 ms and olderThanMs at 60,000, only users whose
        // update_time is below 940,000 are returned.
        val oldTime = System.currentTimeMillis().minus(olderThanMs)
        // The cast throws ClassCastException unless base is the generated UserDaoImpl, whose __db
        // and callables the raw query needs.
        val impl = base as UserDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT users.* FROM users, chats WHERE chats.user_id = users.user_id AND users.update_time < ? ORDER BY chats.update_time DESC LIMIT ?",
            2
        )
        query.bindLong(1, oldTime)
        query.bindLong(2, limit.toLong())
        val signal = CancellationSignal()
        // These rows are returned without being cached, unlike those loaded by preload.
        return CoroutinesRoom.execute(impl.__db, false, signal, StaleUsersCallable(impl, query))
    }

    override suspend fun preload() {
        // Fill the cache with the users of the most recently updated chats.
        val impl = base as UserDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT users.* FROM users, chats WHERE chats.user_id = users.user_id ORDER BY chats.update_time DESC LIMIT ?",
            1
        )
        query.bindLong(1, 100)
        val signal = CancellationSignal()
        val users = CoroutinesRoom.execute(impl.__db, false, signal, StaleUsersCallable(impl, query))
        users.forEach { cacheUser(it) }
        if (DebugFlags.enabled) {
            Log.e(logTag, "pre load users in db. " + users.size, null)
        }
    }

    private fun getCachedUser(userId: Long): TUser? = synchronized(cache) { cache.get(userId) }

    private fun cacheUser(user: TUser) {
        synchronized(cache) { cache.put(user.userId, user) }
    }

    private suspend fun upsertUser(user: TUser): LocalChange {
        val primaryId = user.userId
        // The old value comes only from the cache, so a stored user that is not cached skips the
        // comparison and is reported as Insert.
        val old = getCachedUser(primaryId)
        // Unchanged user: no write needed.
        if (old != null && user.nickname == old.nickname
            && user.avatarUrl == old.avatarUrl
            && user.isMobileAuth == old.isMobileAuth
            && user.isNameAuth == old.isNameAuth
            && user.isHumanAuth == old.isHumanAuth
            && user.isOnline == old.isOnline
            && user.comment == old.comment
            && user.hasCoin == old.hasCoin
            && user.videoBgUrl == old.videoBgUrl
            && user.age == old.age
            && user.videoPrice == old.videoPrice
            && user.voicePrice == old.voicePrice
            && user.isVip == old.isVip
            && user.flag1 == old.flag1
            && user.flag2 == old.flag2
            && user.flag3 == old.flag3
            && user.flag4 == old.flag4
            && user.flag5 == old.flag5
            && user.value1 == old.value1
            && user.value2 == old.value2
            && user.value3 == old.value3
            && user.value4 == old.value4
            && user.value5 == old.value5
            && user.extraInfo == old.extraInfo
        ) {
            return LocalChange.Ignore(primaryId)
        }
        // updateTime is left out of the comparison above. It is set on the caller's object before
        // that object is cached and written, so changing only isOnline still writes and returns
        // Update.
        user.updateTime = System.currentTimeMillis()
        cacheUser(user)
        val impl = base as UserDaoImpl
        impl.__db.withTransaction { impl.upsert(user) }
        return if (old == null) LocalChange.Insert(primaryId) else LocalChange.Update(primaryId)
    }

    private suspend fun getUserById(userId: Long): TUser? {
        val cachedUser = getCachedUser(userId)
        if (cachedUser != null) {
            return cachedUser
        }
        // Any failure other than cancellation, including a missing row, yields null. Null is never cached, so the next
        // call queries again.
        val user = try {
            db.withTransaction {
                val impl = base as UserDaoImpl
                val query = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE user_id = ?", 1)
                query.bindLong(1, userId)
                val signal = CancellationSignal()
                CoroutinesRoom.execute(impl.__db, false, signal, UserQueryCall(impl, query))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        user?.let { cacheUser(it) }
        return user
    }
}
