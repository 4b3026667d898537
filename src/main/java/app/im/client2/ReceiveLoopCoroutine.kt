/*
 * Drains the reader's flow of results and routes each one to whoever is waiting for it. A
 * successful response with a positive request id goes to the callback taken out of the shared
 * pendingCallbacks map. Any other response goes to pushHandler. A failure goes to onError. The
 * loop ends only when the flow's iterator runs out.
 */
package app.im.client2

import app.result.Result
import android.util.Log
import app.debug.DebugFlags
import app.im.client.Connection
import app.im.request.Response
import com.google.protobuf.MessageLite
import kotlinx.coroutines.isActive
import kotlinx.coroutines.CoroutineScope
import java.io.InputStream

class ReceiveLoopCoroutine(private val `$scope`: CoroutineScope, private val `$reader`: Connection.Reader, private val `$imClient`: ConnectionImpl, private val `$stream`: InputStream) {
    suspend operator fun invoke() {
        val iterator = `$reader`.getFlow().iterator()
        while (iterator.hasNext()) {
            val receive = iterator.next()
            // Items that arrive after the scope is cancelled are still pulled from the iterator,
            // but they are dropped without being dispatched.
            if (`$scope`.isActive) {
                if (receive is Result.Success) {
                    val response = receive.value
                    if (DebugFlags.traceTcp) {
                        Log.v("OKIM/TCP/C", "[RECEIVE]:${response.getTypeName()} ${response.requestId}")
                    }
                    val requestId = response.requestId
                    // a pending request takes the response, else it goes to the message listener
                    if (requestId > 0) {
                        // The lock covers only the removal, so the callback runs outside it;
                        // taking the entry out means each request id is answered at most once.
                        synchronized(`$imClient`.pendingCallbacks) {
                            `$imClient`.pendingCallbacks.remove(requestId)
                        }
                    } else {
                        // For an id of 0 or below, this null sends the chain to pushHandler; an id
                        // such as 7 with no map entry also yields null and reaches pushHandler.
                        null
                    }?.invoke(Result.Success(response)) ?: `$imClient`.pushHandler?.invoke(response)
                }
                if (receive is Result.Failure) {
                    val failure = receive.failure
                    if (DebugFlags.traceTcp) {
                        Log.v("OKIM/TCP/C", "[RECEIVE]:${failure.message}")
                    }
                    `$imClient`.onError?.invoke(failure)
                }
            }
        }
    }
}
