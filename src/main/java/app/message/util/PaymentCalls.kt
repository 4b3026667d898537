@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import app.net.ApiResponse
import app.result.Result
import retrofit2.Call

/** [safeRequest] for a call that carries its own session id: runs [block]'s call and unwraps its envelope. */
suspend fun <T> asyncCoroutine(block: suspend () -> Call<ApiResponse<T>>): Result<T> = safeRequest { block() }

/** A failure with the message [msg]. */
fun <T> failureResult(msg: String): Result<T> = msg.failureResult()
