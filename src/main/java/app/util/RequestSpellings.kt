@file:JvmName("RequestSpellingsKt")

package app.util

import app.message.util.safeRequest
import app.net.ApiResponse
import app.result.Result
import retrofit2.Call

// Request helpers under the names their callers import them by (app.message.util.safeRequest does the work).

/** An API call with the session id as the block's receiver (NoticeLoadJob: `withResult { api.fetchNotices(this, page) }`). */
suspend fun <T> withResult(block: suspend String.() -> Call<ApiResponse<T>>): Result<T> = safeRequest { it.block() }
