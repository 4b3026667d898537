/*
 * Chat users repository backed by a local database service and the IM server. Each public call
 * first waits in obtainService for the UserService that onServiceReady sets, then passes it
 * through checkService so nothing is read or written before the module is ready. Users missing
 * locally or stale are requested from the server with a UserInfoRequest, converted with the
 * current time, and stored through getUserInfo or getUsersInfo, which hand each stored user to
 * notifyObservers. Service and network failures come back as Result.Failure values instead of
 * exceptions.
 */
package app.chat

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import app.chat.repository.UserRepository
import app.db.coroutine.DbBlock
import app.db.coroutine.ImServiceManager
import app.db.model.LocalChange
import app.im.client.IMManager
import app.im.client.MessageBuilder
import app.im.client.Threads
import app.message.service.ChatService
import app.message.service.FindUsersNotUpdateRecentJob
import app.message.service.MessageService
import app.message.service.PreloadUsersJob
import app.message.service.UserService
import app.message.util.cancelledResult
import app.message.util.collectSuspended
import app.message.util.dumpUser
import app.message.util.packageTypeOf
import app.message.util.requestSuspending
import app.message.util.toEUser
import app.message.util.toEntityUser
import app.message.util.toTUser
import app.message.util.withDbScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import pb.User
import pub.fury.im.db.table.TUser
import pub.fury.im.db.DBServiceNotReady
import pub.fury.im.domain.entity.EUser
import app.message.util.toErrorResult

/**
 * Implementation of UserRepository
 */
class UserRepoImpl(dbContext: ImServiceManager) : DataModule.BaseDataModule(),
    UserRepository, CoroutineScope {
    /**
     * Guarded by its own monitor: destroy clears it and notifyObservers copies it, both under
     * synchronized(observers).
     */
    private val observers = mutableSetOf<UserObserver>()
    /**
     * Set only by onServiceReady; until then obtainService keeps polling isInitialized instead of
     * touching it.
     */
    lateinit var userService: UserService
    private val scope = CoroutineScope(Threads.ioDispatcher)

    /**
     * Coroutines launched on this repository run on the IO dispatcher scope above.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun destroy() {
        super.destroy()
        synchronized(observers) {
            observers.clear()
        }
    }

    /**
     * A user not stored yet is asked from the server; the fetched user is stored through
     * getUserInfo and returned.
     */
    suspend fun getUserById(userId: Long): Result<EUser> {
        // When the service is not ready, getUserOrEmpty also yields the empty user, so that case
        // goes to the server too.
        var user = getUserOrEmpty(userId)

        if (user.isEmpty) {
            val userInfoRequest = User.UserInfoRequest.newBuilder()
                .addUserIdList(userId)
                .build()

            val dataRequest = MessageBuilder<User.UserInfoRequest>().apply {
                data = userInfoRequest
                messageType = packageTypeOf(User.UserInfoRequest::class.java).number
            }.build()
            // The result is Success even when the request fails or returns no info; the caller
            // then gets the empty user carrying the requested id. The result of the store step
            // through getUserInfo is not checked.
            val response = IMManager.DEFAULT.getInstance().requestSuspending<User.UserInfoResponse>(dataRequest)
            if (response is Result.Success) {
                val info = response.value.userInfoListList.firstOrNull()
                if (info != null) {
                    user = info.toEUser(System.currentTimeMillis())
                    getUserInfo(user)
                }
            }
        }
        return Result.Success(user)
    }

    suspend fun getUserOrEmpty(userId: Long): EUser {
        // A Result subtype other than Success or Failure is treated as a programming error and
        // throws.
        val serviceResult = when (val result = obtainService()) {
            is Result.Failure -> result
            is Result.Success -> checkService(result.value)
            else -> throw RuntimeException("unknown Result type $result")
        }
        val userResult = when (serviceResult) {
            is Result.Failure -> serviceResult as Result<EUser>
            is Result.Success -> Result.Success(serviceResult.value.findUser(userId))
        }
        // A failure or a null from findUser both fall back to an empty TUser with this id, so
        // callers get an EUser, never null.
        return userResult.getOrNull() ?: TUser.emptyWithId(userId).toEntityUser()
    }

    private fun notifyObservers(user: EUser) {
        // Copying under the lock lets the loop run without holding it, so destroy can clear the
        // set meanwhile.
        val snapshot = synchronized(observers) {
            HashSet(observers)
        }
        // The id check runs once per registered observer; with no observers it is never reached.
        snapshot.forEach {
            // fails for the unset user id 0
            if (user.id == 0L) {
                throw NullPointerException()
            }
        }
    }

    private suspend fun obtainService(): Result<UserService> {
        // poll until onServiceReady has set the service
        var count = 0
        // count goes from 0 to 50 inclusive, so up to 51 waits of 100 ms, about 5.1 s, before
        // giving up with cancelledResult.
        while (count <= 50) {
            if (!::userService.isInitialized) {
                delay(100)
                count++
            } else {
                return Result.Success(userService)
            }
        }
        return cancelledResult()
    }

    /** Up to [limit] stored users not refreshed for [timeOutMillis], refreshed from the server. */
    suspend fun fetchUserList(limit: Int, timeOutMillis: Long): Result<List<EUser>> =
        syncUsers(limit, System.currentTimeMillis() - timeOutMillis)

    /**
     * since is an epoch-millis cutoff; fetchUserList at time T with timeOutMillis 60000 passes T -
     * 60000, selecting users not refreshed in the last minute, at most limit of them.
     */
    suspend fun syncUsers(limit: Int, since: Long): Result<List<EUser>> {
        val serviceResult = when (val result = obtainService()) {
            is Result.Failure -> result
            is Result.Success -> checkService(result.value)
            else -> throw RuntimeException("unknown Result type $result")
        }
        val result: Result<List<EUser>> = when (serviceResult) {
            is Result.Failure -> Result.Failure(serviceResult.failure)
            is Result.Success -> collectSuspended { FindUsersNotUpdateRecentJob(serviceResult.value, limit, since)() }
            else -> throw RuntimeException("unknown Result type $serviceResult")
        }
        val eUsers = when (result) {
            is Result.Failure -> return result
            is Result.Success -> result.value
            else -> throw RuntimeException("unknown Result type $result")
        }
        // No stale users means no server request and no store.
        if (eUsers.isEmpty()) {
            return Result.Success(emptyList())
        }

        val usersIdList = eUsers.map {
            it.id
        }

        val userInfoRequest = User.UserInfoRequest.newBuilder()
            .addAllUserIdList(usersIdList)
            .build()

        val dataRequest = MessageBuilder<User.UserInfoRequest>().apply {
            data = userInfoRequest
            messageType = packageTypeOf(userInfoRequest.javaClass).number
        }.build()
        val response = IMManager.DEFAULT.getInstance().requestSuspending<User.UserInfoResponse>(dataRequest)
        val users1 = when (response) {
            is Result.Failure -> return Result.Failure(response.failure)
            is Result.Success -> response.value
            else -> throw RuntimeException("unknown Result type $response")
        }
        val rUserUpdateList = users1.userInfoListList.map {
            // Every returned user is stamped with the current time, so they no longer count as
            // stale for the next sync.
            it.toEUser(System.currentTimeMillis())
        }

        // An empty server answer returns an empty list and stores nothing, even though stale users
        // were found.
        if (rUserUpdateList.isEmpty()) {
            return Result.Success(emptyList())
        }

        // On success the caller gets the server-side users, not the LocalChange list from storing
        // them.
        return when (val updateList = getUsersInfo(rUserUpdateList)) {
            is Result.Failure -> updateList as Result<List<EUser>>
            is Result.Success -> Result.Success(rUserUpdateList)
        }
    }

    override suspend fun getUserInfo(user: EUser): Result<LocalChange> {
        // The whole service lookup and upsert run inside withDbScope, so the wait for the service
        // happens there as well.
        val result = withDbScope(DbBlock {
            val serviceResult = when (val service = obtainService()) {
                is Result.Failure -> service
                is Result.Success -> checkService(service.value)
                else -> throw RuntimeException("unknown Result type $service")
            }
            when (serviceResult) {
                is Result.Failure -> serviceResult as Result<LocalChange>
                is Result.Success -> {
                    // A ready service without a userDao is treated as a broken setup and throws
                    // instead of returning a Failure.
                    val userDao = serviceResult.value.userDao
                        ?: throw IllegalStateException("user dao is not initialized")
                    val tuser = user.toTUser()
                    // An empty user is not written; it is reported as Ignore for its id, and
                    // observers are still notified.
                    val localChange = if (tuser.isEmpty) {
                        LocalChange.Ignore(user.id)
                    } else {
                        userDao.upsert(tuser)
                    }
                    Result.Success(localChange)
                }
            }
        })
        // Observers are notified only after a successful store, so they never see a user that
        // failed to persist.
        if (result is Result.Success) {
            if (DebugFlags.enabled) {
                Log.v("OKIM/USER2", "upsert user ${dumpUser(user)} done, notify obs")
            }
            notifyObservers(user)
        }
        return result
    }

    override fun onServiceReady(
        userService: UserService, chatService: ChatService,
        messageService: MessageService
    ) {
        super.onServiceReady(userService, chatService, messageService)
        this.userService = userService
        // PreloadUsersJob runs in the UserService's own scope, not in this repository's IO scope.
        userService.launch { PreloadUsersJob(userService)() }
    }

    override suspend fun getUsersInfo(users: List<EUser>): Result<List<LocalChange>> {
        val result = withDbScope(DbBlock {
            val serviceResult = when (val service = obtainService()) {
                is Result.Failure -> service
                is Result.Success -> checkService(service.value)
                else -> throw RuntimeException("unknown Result type $service")
            }
            // convertUsers does the storing for the whole list in one call within the DB scope.
            when (serviceResult) {
                is Result.Failure -> serviceResult as Result<List<LocalChange>>
                is Result.Success -> Result.Success(serviceResult.value.convertUsers(users))
            }
        })
        if (result is Result.Success) {
            // Each user in the input list is notified, including any that convertUsers may have
            // skipped.
            for (user in users) {
                notifyObservers(user)
            }
        }
        return result
    }

    /**
     * Unlike getUsersInfo, this conversion is not run in withDbScope and does not notify
     * observers.
     */
    override suspend fun updateUsers(users: List<EUser>): Result<Unit> {
        val serviceResult = when (val service = obtainService()) {
            is Result.Failure -> service
            is Result.Success -> checkService(service.value)
            else -> throw RuntimeException("unknown Result type $service")
        }
        // A service failure is returned to the caller; the users are converted only with a ready service.
        return when (serviceResult) {
            is Result.Failure -> Result.Failure(serviceResult.failure)
            is Result.Success -> collectSuspended {
                // The LocalChange list is discarded; callers learn only success or failure, with
                // collectSuspended turning a thrown error into a Result.
                serviceResult.value.convertUsers(users)
                Unit
            }
        }
    }

    /** The service, once this module is ready (onServiceReady and not destroyed). */
    private fun checkService(service: UserService): Result<UserService> =
        if (isReady()) Result.Success(service) else DBServiceNotReady("UserService").toErrorResult()
}
