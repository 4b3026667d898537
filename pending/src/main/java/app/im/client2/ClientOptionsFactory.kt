package app.im.client2

import app.im.client.ConnectOptions

object ClientOptionsFactory : () -> ConnectOptions {

    override fun invoke(): ConnectOptions {
        // Each call builds fresh options with the value 15.
        return ConnectOptions(15)
    }
}
