/*
 * Suspends until a dispatched request gets its response. The continuation is stored in
 * pendingRequests under the request id before dispatch, so the entry exists before any reply can
 * arrive, and cancelling the coroutine runs CancelRequestHandler for this request.
 */
package app.im.client2

import app.result.Result
import app.im.request.DataRequest
import app.im.request.Response
import com.google.protobuf.MessageLite
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("UNCHECKED_CAST")
suspend fun ApiClientImpl.awaitResponse(request: DataRequest<*>): Result<Response<MessageLite>> =
    suspendCancellableCoroutine { cont ->
        val callback = ResponseCallback(cont)
        // register the pending request by its id
        synchronized(pendingRequests) {
            pendingRequests[request.requestId] = cont
        }
        cont.invokeOnCancellation(CancelRequestHandler(this, request))
        dispatchRequest(request as DataRequest<MessageLite>, callback)
    }
