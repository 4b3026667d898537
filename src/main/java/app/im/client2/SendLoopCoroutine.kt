/*
 * Writes queued requests to the connection's writer while the scope is active and the client
 * reports it can send. Each pass takes whichever request flowSource or reqSource has ready first
 * and logs it through the matching step. If a write throws, the request's pending callback, if one
 * is registered, is removed and given an IMSendFailure result. The loop returns as soon as sending
 * is no longer possible.
 */
package app.im.client2

import app.im.client.Connection
import app.im.request.DataRequest
import kotlinx.coroutines.isActive
import app.message.util.toErrorResult
import com.google.protobuf.MessageLite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.selects.select
import pub.fury.im.imsdk.impl.IMSendFailure
import java.io.OutputStream

class SendLoopCoroutine(private val `$scope`: CoroutineScope, private val `$sink`: Connection.Writer, private val `$imClient`: ConnectionImpl, private val `$stream`: OutputStream) {
    suspend operator fun invoke() {
        while (`$scope`.isActive) {
            if (`$imClient`.isSendable()) {
                val request = select<DataRequest<MessageLite>> {
                    `$imClient`.flowSource.onReceive { SendFlowLogCoroutine()(it) }
                    `$imClient`.reqSource.onReceive { SendReqLogCoroutine()(it) }
                }
                // This is checked again because select may have suspended for a long time; if the
                // state changed meanwhile, the request already taken is dropped unsent.
                if (`$imClient`.isSendable() && `$scope`.isActive) {
                    try {
                        `$sink`.write(request)
                    } catch (e: Exception) {
                        // Removing the callback here means no later response can answer this
                        // request.
                        synchronized(`$imClient`.pendingCallbacks) {
                            `$imClient`.pendingCallbacks.remove(request.requestId)
                        }?.invoke(IMSendFailure(request, e).toErrorResult())
                    }
                } else {
                    return
                }
            } else {
                return
            }
        }
    }
}
