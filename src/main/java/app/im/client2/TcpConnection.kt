/*
 * Manages one TCP socket behind the Channel interface, keeping the connection state in an atomic
 * reference and pushing each change to a single listener. connect() sets CONNECTING on the
 * caller's thread, then opens the socket on a pool thread and reports either the socket or a
 * mapped Failure to the callback from that thread. disconnect() shuts down input and output,
 * closes the socket and sets DISCONNECTED. isConnected needs both the stored socket and the state
 * to agree.
 */
package app.im.client2

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import app.message.util.toErrorResult
import pub.fury.im.common.error.CancelFailure
import pub.fury.im.common.error.TimeoutFailure
import app.im.client.Channel
import pub.fury.im.imsdk.impl.SocketFailure
import pub.fury.lib.meta.Failure
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

class TcpConnection : Channel {

    /**
     * The shared counter gives each instance its own log tag, e.g. OKIM/TCP3 for the third one
     * created.
     */
    private val tag = buildString { append("OKIM/TCP").append(Channel.counter.incrementAndGet()) }
    private var stateListener: ((state: Channel.ConnectionState) -> Unit)? = null
    private val state = AtomicReference(Channel.ConnectionState.INIT)
    private var socket: Socket? = null

    override val connectionState: Channel.ConnectionState
        get() = state.get()

    override val isConnected: Boolean
        get() {
            val socket = socket
            // A half-shut socket counts as disconnected even while the state still says CONNECTED.
            return socket != null && socket.isConnected && connectionState == Channel.ConnectionState.CONNECTED
                    && !socket.isInputShutdown && !socket.isOutputShutdown
        }

    override val isConnecting: Boolean
        get() = state.get() == Channel.ConnectionState.CONNECTING

    private fun updateState(newState: Channel.ConnectionState) {
        state.set(newState)
        if (DebugFlags.logEnabled) {
            val msg = "notify connection state change : ${newState.name.lowercase(Locale.US)}"
            Log.i("OKIM", msg)
        }
        // The listener runs on whichever thread changed the state, which is the pool thread for
        // connect results.
        stateListener?.invoke(newState)
    }

    override fun setStateListener(listener: (state: Channel.ConnectionState) -> Unit) {
        stateListener = listener
    }

    override fun connect(host: String, port: Int, timeoutSecond: Int, callback: (result: Result<Socket>) -> Unit) {

        // Reuse a live socket; reject while another attempt is still connecting
        if (isConnected) {
            callback.invoke(Result.Success(checkNotNull(socket)))
            return
        } else if (connectionState == Channel.ConnectionState.CONNECTING) {
            callback.invoke(CancelFailure().toErrorResult())
            return
        }

        // This is set before the task is submitted, so a second connect() arriving meanwhile takes
        // the CONNECTING branch and gets a CancelFailure.
        updateState(Channel.ConnectionState.CONNECTING)

        Executors.newCachedThreadPool().submit(Runnable {
            val sk = Socket()
            try {
                sk.keepAlive = true
                sk.tcpNoDelay = true
                if (DebugFlags.logEnabled) {
                    Log.i(tag, "connecting to $host:$port")
                }
                // The timeout is in milliseconds, e.g. timeoutSecond 10 becomes 10000. A value of
                // 0 means java.net.Socket waits with no limit.
                sk.connect(InetSocketAddress(host, port), timeoutSecond * 1000)
                // The socket is assigned before CONNECTED, so isConnected is already true when the
                // listener sees the new state.
                socket = sk
                updateState(Channel.ConnectionState.CONNECTED)
                callback.invoke(Result.Success(sk))
            } catch (e: Exception) {
                // IllegalArgumentException comes from an out-of-range port or a negative timeout.
                // The timeout failure carries the limit in ms.
                val err: Failure = when (e) {
                    is SocketTimeoutException -> TimeoutFailure(1000L * timeoutSecond)
                    is IllegalArgumentException -> SocketFailure(e, "Endpoints error")
                    else -> SocketFailure(e, null)
                }
                Log.e(tag, "connect failed", e)
                updateState(Channel.ConnectionState.CONNECT_FAILED)
                callback.invoke(err.toErrorResult())
            }
        })
    }

    override fun disconnect() {

        // Not being connected still forces DISCONNECTED, e.g. after CONNECT_FAILED.
        if (!isConnected) {
            Log.i(tag, "already disconnected, abort")
            updateState(Channel.ConnectionState.DISCONNECTED)
            return
        }

        val sk = socket
        if (sk == null || sk.isClosed || !sk.isConnected) {
            Log.i(tag, "try to disconnect a socket isConnected=${sk?.isConnected}")
            updateState(Channel.ConnectionState.DISCONNECTED)
            return
        }
        Log.i(tag, "disconnecting")

        try {
            // Each step has its own try, so a failed shutdown does not stop the close.
            sk.shutdownInput()
            Log.i(tag, "shutdown input")
        } catch (e: IOException) {
            Log.i(tag, "shutdown input error: ${e.localizedMessage}")
        }

        try {
            sk.shutdownOutput()
            Log.i(tag, "shutdown output")
        } catch (e: IOException) {
            Log.i(tag, "shutdown output error: ${e.localizedMessage}")
        }

        try {
            sk.close()
            Log.i(tag, "close socket done")
            // The reference is cleared only after a successful close. On an IOException it stays
            // set.
            socket = null
        } catch (e: IOException) {
            Log.i(tag, "close socket error: ${e.localizedMessage}")
        }

        updateState(Channel.ConnectionState.DISCONNECTED)
    }
}
