package app.im.client

import app.result.Result
import java.net.Socket
import java.util.concurrent.atomic.AtomicInteger

/**
 * The transport under one IM connection (app.im.client2.TcpConnection): connects a socket to the
 * IM host and reports its state changes.
 */
interface Channel {

    enum class ConnectionState { INIT, CONNECTING, CONNECTED, CONNECT_FAILED, DISCONNECTED }

    /** How the client builds its channels; TCP sockets are the only kind. */
    enum class Policy { DEFAULT }

    val connectionState: ConnectionState
    val isConnected: Boolean
    val isConnecting: Boolean

    fun setStateListener(listener: (state: ConnectionState) -> Unit)

    fun connect(host: String, port: Int, timeoutSecond: Int, callback: (result: Result<Socket>) -> Unit)

    fun disconnect()

    companion object {
        /** Numbers the channels, for their log tags. */
        @JvmField
        val counter = AtomicInteger(0)
    }
}
