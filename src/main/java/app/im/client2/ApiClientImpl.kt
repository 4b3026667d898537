package app.im.client2

import android.util.Log
import app.bridge.BridgeHolder
import app.debug.DebugFlags
import app.im.client.Channel
import app.party.model.ConfigHolder
import app.im.client.ConnectionCallback
import app.im.client.ConnectionFactory
import app.im.client.IMManager
import app.im.client.MessageBuilder
import app.im.client.Threads
import app.im.request.DataRequest
import app.im.request.RequestType
import app.im.request.Response
import app.message.util.packageTypeOf
import app.message.util.toErrorResult
import app.result.Result
import com.google.protobuf.MessageLite
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import okim.dogs.HeartbeatWatchDog
import pb.Default
import pub.fury.im.common.error.AuthFailure
import pub.fury.im.common.error.TimeoutFailure
import pub.fury.im.common.error.ConnectionFailure
import pub.fury.im.common.error.ServerFailure
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

/**
 * The IM client: one long connection to the IM host (runConnect/runDisconnect), authenticated with
 * the session of the logged-in user (runAuth through ScheduleAuthCoroutine), kept alive by a
 * heartbeat and a guard, and the request/response and push traffic over it.
 *
 * Requests of type Flow (auth, heartbeat) go out as soon as the socket is up; Request-type
 * requests wait in the offline queue until the session is authorized.
 */
class ApiClientImpl(
    val policy: Channel.Policy,
    val factory: ConnectionFactory
) : IMManager, CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Threads.rawDispatcher

    /** The IM host and port, read from the host setting on every connect. */
    val host: String get() = checkNotNull(ConfigHolder.Default.connectionInfo) { "no im host" }.host
    val port: Int get() = checkNotNull(ConfigHolder.Default.connectionInfo) { "no im host" }.port

    /** Device info sent with the auth request. */
    var deviceInfoProvider: (() -> String)? = null

    val connectOptions = ClientOptionsFactory()

    @Volatile
    var connection: ConnectionImpl? = null

    /** The user id the server confirmed at auth; -1 while not authorized. */
    val currentUserId = AtomicLong(-1)
    val lastActive = AtomicLong(0)
    val watchDog: HeartbeatWatchDog? = HeartbeatWatchDog()
    val authJob = AtomicReference<Job?>(null)
    val pendingJob = AtomicReference<Job?>(null)
    private val heartbeatJob = AtomicReference<Job?>(null)
    val guardFlag = AtomicBoolean(false)
    val pushFlag = AtomicBoolean(false)
    val authFailCount = AtomicInteger(0)

    /** Requests waiting for their response, by request id. */
    val pendingRequests = HashMap<Long, CancellableContinuation<Result<Response<MessageLite>>>>()

    /** Requests waiting for the session to be authorized. */
    private val offlineRequests = ArrayList<OfflineRequest>()

    @JvmOverloads
    fun connect(callback: ((ApiClientImpl) -> Unit)? = null) = runConnect(callback)

    @JvmOverloads
    fun disconnect(callback: ((ApiClientImpl) -> Unit)? = null) = runDisconnect(callback)

    fun reconnect(callback: ((ApiClientImpl) -> Unit)?) {
        if (connection == null) runConnect(callback) else runDisconnect { runConnect(callback) }
    }

    /** Called before each connect: an idle connection (no heartbeat for too long) is rebuilt. */
    fun prepare() {
        watchDog?.feedListener = { reconnect(null) }
    }

    fun withConnection(block: (ConnectionImpl) -> Unit) {
        connection?.let(block)
    }

    fun isConnected() = connection?.isConnected() == true

    fun isUnauthorized() = currentUserId.get() <= 0

    fun isAuthorized() = isConnected() && !isUnauthorized()

    fun isLoggedIn() = !BridgeHolder.bridge?.token.isNullOrEmpty()

    fun shouldResetAuthCount() = isAuthorized()

    fun scheduleAuthJob() {
        authJob.set(launch { ScheduleAuthCoroutine(this, this@ApiClientImpl)() })
    }

    /** One guard pass at a time; each pass checks the connection, then schedules the next. */
    fun scheduleGuard() {
        if (guardFlag.compareAndSet(false, true)) {
            pendingJob.set(launch {
                watchLoop()
                ClearGuardAction(this@ApiClientImpl)
            })
        }
    }

    suspend fun watchLoop() {
        delay(GUARD_INTERVAL)
        checkConnection()
    }

    /** Reconnects a logged-in client whose connection dropped, and re-authorizes an open one. */
    fun checkConnection() {
        when {
            !isLoggedIn() -> Unit
            connection?.getSession()?.isConnecting == true -> Unit
            !isConnected() -> reconnect(null)
            isUnauthorized() && authJob.get()?.isActive != true -> scheduleAuthJob()
        }
    }

    fun startHeartbeat(delayMs: Long) {
        heartbeatJob.getAndSet(launch {
            delay(delayMs)
            while (isActive && isConnected()) {
                val request = MessageBuilder<Default.HeartBeatRequest>().apply {
                    data = Default.HeartBeatRequest.getDefaultInstance()
                    messageType = Default.HeartBeatRequest::class.java.packageTypeOf().number
                }.build()
                request.reqType = RequestType.Flow
                @Suppress("UNCHECKED_CAST")
                withConnection { it.send(request as DataRequest<MessageLite>) }
                delay(connectOptions.heartbeatInterval)
            }
        })?.cancel()
    }

    fun onAuthSuccess(userId: Long) {
        ResetPushFlagAction(this)
        val waiting = synchronized(offlineRequests) {
            ArrayList(offlineRequests).also { offlineRequests.clear() }
        }
        waiting.forEach { dispatchRequest(it.request, it.callback) }
        if (DebugFlags.info) {
            Log.i("OKIM/CM", "authorized as $userId, ${waiting.size} waiting requests sent")
        }
        ConnectionCallback.DEFAULT.onPing(System.currentTimeMillis() - lastActive.get())
    }

    fun onAuthFailure() {
        authFailCount.incrementAndGet()
        ConnectionCallback.DEFAULT.onFailure(AuthFailure("auth refused"))
    }

    /** A new login: the old authorization is dropped and the open connection authorizes again. */
    fun resetSession() {
        currentUserId.set(-1)
        authJob.get()?.cancel()
        if (isConnected()) {
            scheduleAuthJob()
        }
    }

    suspend fun awaitReady() {
        while (!isAuthorized()) {
            delay(100)
        }
    }

    fun send(request: DataRequest<*>, callback: (Result<Response<MessageLite>>) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        dispatchRequest(request as DataRequest<MessageLite>, callback)
    }

    fun dispatchRequest(request: DataRequest<MessageLite>, callback: (Result<Response<MessageLite>>) -> Unit) {
        val conn = connection
        when {
            request.reqType == RequestType.Flow || isAuthorized() -> {
                if (conn != null && conn.isConnected()) {
                    conn.request(request, callback)
                } else {
                    callback(ConnectionFailure().toErrorResult())
                }
            }
            else -> synchronized(offlineRequests) {
                offlineRequests.add(OfflineRequest(request, callback))
            }
        }
    }

    /** Drops a request that is no longer awaited (its caller was cancelled or timed out). */
    fun forget(request: DataRequest<*>) {
        synchronized(pendingRequests) { pendingRequests.remove(request.requestId) }
        synchronized(offlineRequests) { offlineRequests.removeAll { it.request.requestId == request.requestId } }
        withConnection { it.forget(request.requestId) }
    }

    override suspend fun <T : MessageLite, R : MessageLite> sendRequest(dataRequest: DataRequest<T>): Result<Response<R>> {
        @Suppress("UNCHECKED_CAST")
        return withTimeoutOrNull(connectOptions.requestTimeout) { awaitResponse(dataRequest) as Result<Response<R>> }
            ?: TimeoutFailure(connectOptions.requestTimeout).toErrorResult()
    }

    /** A delivered response with a failure code becomes a ServerFailure; a success gives its body. */
    override fun <T : MessageLite> unwrap(result: Result<Response<T>>): Result<T> = when (result) {
        is Result.Failure -> Result.Failure(result.failure)
        is Result.Success -> {
            val response = result.value
            val body = response.data
            if (response.isSuccess() && body != null) Result.Success(body)
            else ServerFailure(response.code.toInt(), response.message).toErrorResult()
        }
    }

    override fun configure(block: (ApiClientImpl) -> Unit) {
        block(this)
    }

    companion object {
        /** Auth attempts so far; after 5 the auth request waits longer. */
        @JvmField
        val authRetryCount = AtomicInteger(0)

        const val GUARD_INTERVAL = 5000L
    }
}
