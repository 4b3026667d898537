package app.im.client2

import app.im.request.DataRequest
import app.im.request.Response
import app.result.Result
import com.google.protobuf.MessageLite
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Hands the response of one request to the coroutine waiting in awaitResponse, once.
 */
class ResponseCallback(
    private val cont: CancellableContinuation<Result<Response<MessageLite>>>
) : (Result<Response<MessageLite>>) -> Unit {
    override fun invoke(p1: Result<Response<MessageLite>>) {
        if (cont.isActive) cont.resume(p1)
    }
}

/**
 * Runs when the coroutine waiting for a response is cancelled (for example on timeout): the
 * request is no longer awaited.
 */
class CancelRequestHandler(
    private val client: ApiClientImpl,
    private val request: DataRequest<*>
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        client.forget(request)
    }
}

/**
 * A request to be written on the connection once it is ready (RequestLambda sends it).
 */
class PendingRequest(val request: DataRequest<MessageLite>?)
