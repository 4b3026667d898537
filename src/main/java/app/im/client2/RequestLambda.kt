/*
 * Sends the owning PendingRequest's request over the given connection; a null request throws
 * NullPointerException instead.
 */
package app.im.client2

import app.im.client.Connection

class RequestLambda(private val owner: PendingRequest) : (Connection) -> Unit {
    override fun invoke(connection: Connection) {
        connection.send(owner.request ?: throw NullPointerException("null cannot be cast to non-null type pub.fury.im.model.Request<com.google.protobuf.MessageLite>"))
    }
}
