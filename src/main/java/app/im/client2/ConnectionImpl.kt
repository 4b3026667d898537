/*
 * Connects one TCP session and, on success, attaches the configured writer and reader to the
 * socket streams and runs the send and receive loops in a scope of their own. request records a
 * callback by request id before queueing, and whenReady callbacks wait for the next successful
 * connect. Each access here to pendingCallbacks and readyCallbacks is under that list's own lock.
 * disconnect stops the loops and fails every recorded callback.
 */
package app.im.client2

import android.util.Log
import app.debug.DebugFlags
import app.im.client.Channel
import app.im.client.ConnectOptions
import app.im.client.Connection
import app.im.client.NotificationConfig
import app.im.client.Threads
import app.im.request.DataRequest
import app.im.request.Response
import app.message.util.toErrorResult
import app.result.Result
import com.google.protobuf.MessageLite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.Channel as RequestQueue
import kotlinx.coroutines.launch
import pub.fury.im.imsdk.impl.SocketFailure
import pub.fury.lib.meta.Failure
import java.io.IOException

/**
 * One TCP connection to the IM host: a TcpConnection session, a writer fed by two queues (flow
 * requests and plain requests, SendLoopCoroutine) and a reader whose responses complete the
 * pending callbacks or go to the push handler (ReceiveLoopCoroutine).
 */
class ConnectionImpl(private val host: String, private val port: Int) : Connection {

    /** Responses no request waits for: server pushes and heartbeat answers. */
    var pushHandler: ((Response<MessageLite>) -> Unit)? = null

    /** State changes of the session. */
    var statusListener: ((Channel.ConnectionState) -> Unit)? = null

    /**
     * Default reaction to a read failure: log it and close the TCP session. Being a var, it can be
     * replaced or set to null.
     */
    var onError: ((Failure) -> Unit)? = { failure ->
        Log.w("OKIM/TCP/C", "read failed. ${failure.message}")
        session.disconnect()
    }

    /**
     * Keyed by request id; filled by request, emptied by forget and disconnect.
     */
    val pendingCallbacks = HashMap<Long, (Result<Response<MessageLite>>) -> Unit>()
    /**
     * whenReady callbacks left while disconnected; the next successful connect runs and clears
     * them.
     */
    private val readyCallbacks = ArrayList<() -> Unit>()
    /**
     * Unlimited queues, so trySend does not fail for lack of room; Flow requests and send go to
     * flowSource, the rest to reqSource.
     */
    val flowSource = RequestQueue<DataRequest<MessageLite>>(RequestQueue.UNLIMITED)
    val reqSource = RequestQueue<DataRequest<MessageLite>>(RequestQueue.UNLIMITED)

    private val session: Channel = TcpConnection()
    private var scope: CoroutineScope? = null
    private var writer: Connection.Writer? = null
    private var reader: Connection.Reader? = null

    override fun connect(options: ConnectOptions, callback: (Result<Connection>) -> Unit) {
        // A live socket is read and written by the loops it has: a second reader would split its stream.
        if (isConnected() && scope?.isActive == true) return callback(Result.Success(this))
        // The lambda reads statusListener at each change, so a listener assigned later still gets
        // events.
        session.setStateListener { statusListener?.invoke(it) }
        session.connect(host, port, options.connectTimeout) { result ->
            when (result) {
                is Result.Failure -> callback(Result.Failure(result.failure))
                is Result.Success -> {
                    val socket = result.value
                    val factory = NotificationConfig.connectionFactory
                    // A fresh scope per socket, so disconnect's cancel stops only these loops.
                    val loopScope = CoroutineScope(SupervisorJob() + Threads.rawDispatcher)
                    val sink = factory.getWriterFactory().also { it.writeTo(socket.getOutputStream()) }
                    val source = factory.getReaderFactory().also { it.readFrom(socket.getInputStream()) }
                    scope = loopScope
                    writer = sink
                    reader = source
                    loopScope.launch { SendLoopCoroutine(loopScope, sink, this@ConnectionImpl, socket.getOutputStream())() }
                    loopScope.launch { ReceiveLoopCoroutine(loopScope, source, this@ConnectionImpl, socket.getInputStream())() }
                    // The connect callback goes first; ready callbacks are copied and cleared
                    // under the lock, then run outside it.
                    callback(Result.Success(this))
                    val ready = synchronized(readyCallbacks) {
                        ArrayList(readyCallbacks).also { readyCallbacks.clear() }
                    }
                    ready.forEach { it() }
                }
            }
        }
    }

    override fun getSession(): Channel = session

    override fun getState(): Channel.ConnectionState = session.connectionState

    override fun isConnected(): Boolean = session.isConnected

    fun isSendable(): Boolean = isConnected()

    /**
     * Recording the callback before queueing lets a quick response find it; for example a Flow
     * request with id 42 is mapped under 42 and queued on flowSource.
     */
    override fun request(requestData: DataRequest<MessageLite>, callback: (Result<Response<MessageLite>>) -> Unit) {
        synchronized(pendingCallbacks) {
            pendingCallbacks[requestData.requestId] = callback
        }
        if (DebugFlags.verbose) {
            Log.v("OKIM/TCP/C", "request ${requestData.getTypeName()} ${requestData.requestId}")
        }
        if (requestData.reqType == app.im.request.RequestType.Flow) flowSource.trySend(requestData) else reqSource.trySend(requestData)
    }

    override fun send(request: DataRequest<MessageLite>) {
        flowSource.trySend(request)
    }

    override fun whenReady(callback: () -> Unit) {
        val ready = synchronized(readyCallbacks) {
            // The check and the add happen under the same lock the connect path drains with, so a
            // callback is either run now or kept for the next connect.
            isConnected().also { if (!it) readyCallbacks.add(callback) }
        }
        if (ready) callback()
    }

    fun forget(requestId: Long) {
        synchronized(pendingCallbacks) { pendingCallbacks.remove(requestId) }
    }

    /** Closes both directions and fails every request still waiting for its response. */
    override fun disconnect(callback: () -> Unit) {
        // Loops stop first, then the streams and session close; waiting callbacks are failed
        // outside the lock, and callback runs last.
        scope?.cancel()
        writer?.close()
        reader?.close()
        session.disconnect()
        val waiting = synchronized(pendingCallbacks) {
            ArrayList(pendingCallbacks.values).also { pendingCallbacks.clear() }
        }
        waiting.forEach { it(SocketFailure(IOException("disconnected"), "connection closed").toErrorResult()) }
        callback()
    }
}
