package app.home.badge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.im.client.IMManager
import app.im.request.DataRequest
import app.im.request.Response
import app.result.Result
import com.google.protobuf.MessageLite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import pub.fury.im.common.error.TcpReqFailure
import kotlin.coroutines.CoroutineContext

/**
 * Base of the view models of the IM sessions (one-to-one chats, party rooms): requests over the IM connection and the
 * coroutines they run in.
 */
abstract class BaseSessionVM : ViewModel() {

    /** Sends [req] and waits for the answer; an answer with a failure code is a [TcpReqFailure]. */
    suspend fun request(req: DataRequest<*>): Result<Response<MessageLite>> {
        @Suppress("UNCHECKED_CAST")
        val result = IMManager.DEFAULT.getInstance().sendRequest<MessageLite, MessageLite>(req as DataRequest<MessageLite>)
        if (result is Result.Success && !result.value.isSuccess()) {
            val r = result.value
            return Result.Failure(TcpReqFailure(r.message, r.code, r.requestId, r.code))
        }
        return result
    }

    /** Runs [block] in this view model's scope. */
    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /** Runs [block] on [context] to its end, even when this view model is cleared meanwhile. */
    fun runNonCancellable(context: CoroutineContext, block: suspend () -> Unit): Job =
        @Suppress("OPT_IN_USAGE") GlobalScope.launch(context + NonCancellable) { block() }

    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)
}
