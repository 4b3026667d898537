package pub.fury.im.features.conversation.session.call

import app.message.util.safeRequest
import app.net.ApiResponse
import app.result.Result
import retrofit2.Call

/** The answer's code as BillingTask's wait reads it: `isSuccess()` (code 0) or a given code. */
class BillingAnswer(@JvmField val code: Int) {
    fun isSuccess(): Boolean = code == 0
}

/**
 * Sends one billing request ([block]) with the session and returns its answer as a result. [done] names the answers
 * that end the wait (success, 60107); BillingTask's own loop retries the others, so every answer comes back as it is.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun <T> withContext(done: BillingAnswer.() -> Boolean, block: suspend () -> Call<ApiResponse<T>>): Result<T> =
    safeRequest { block() }
