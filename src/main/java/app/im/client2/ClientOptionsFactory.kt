package app.im.client2

import app.im.client.ConnectOptions

object ClientOptionsFactory : () -> ConnectOptions {

    override fun invoke(): ConnectOptions {
        // Each call builds fresh options: 15 s to connect, default request timeout and heartbeat.
        return ConnectOptions(15, 0L, 0L, 6)
    }
}
