@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import app.bridge.BridgeHolder
import app.net.ApiHelper
import app.net.ApiResponse
import app.result.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer
import pub.fury.im.common.error.ApiFailure
import pub.fury.im.common.error.CancelFailure
import pub.fury.im.common.error.ConnectionFailure
import pub.fury.im.common.error.UnknownFailure
import pub.fury.lib.meta.Failure
import retrofit2.Call
import java.io.EOFException
import java.io.IOException

/**
 * Runs one API call with the current session id (the bridge's token, LoginManager's session id; empty when logged
 * out) on the IO dispatcher and unwraps the
 * envelope: code 0 gives Success(data); another code, or an HTTP error with an envelope, gives ApiFailure(code, msg);
 * no connection gives ConnectionFailure.
 */
suspend fun <T> safeRequest(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> =
    withContext(Dispatchers.IO) {
        try {
            executeCall(block(BridgeHolder.bridge?.token.orEmpty()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            Result.Failure(ConnectionFailure())
        } catch (e: Exception) {
            Result.Failure(UnknownFailure(e))
        }
    }

/** Executes [call] on the calling thread and unwraps its envelope (see [safeRequest]). */
@Suppress("UNCHECKED_CAST")
internal fun <T> executeCall(call: Call<ApiResponse<T>>): Result<T> {
    val response = call.execute()
    val body = response.body() ?: response.errorBody()?.string()?.let {
        runCatching { ApiHelper.gson().fromJson(it, ApiResponse::class.java) as ApiResponse<T>? }.getOrNull()
    }
    return when {
        body == null -> Result.Failure(ApiFailure(response.code(), response.message()))
        body.code != 0 -> Result.Failure(ApiFailure(body.code, body.msg))
        else -> Result.Success(body.data as T)
    }
}

fun Failure.toErrorResult(): Result<Nothing> = Result.Failure(this)

fun <T> cancelledResult(): Result<T> = Result.Failure(CancelFailure())

fun <T> String.failureResult(): Result<T> = Result.Failure(Failure(this))
@JvmName("failureResultOf")
fun <T> failureResult(message: String): Result<T> = message.failureResult()
fun <T> failureResult(): Result<T> = Result.Failure(Failure())

/** True when the buffer's first code points are text (no control characters other than whitespace). */
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        copyTo(prefix, 0, minOf(size, 64))
        for (i in 0 until 16) {
            if (prefix.exhausted()) break
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}

/** Nothing came of it (cancelled, nothing to load): a failure without a message, which shows no tip. */
fun emptyResult(): Result<Nothing> = Result.Failure(Failure())

fun <T> notReadyResult(): Result<T> = Result.Failure(Failure("not ready"))

fun <T> emptyContentFailure(): Result<T> = Result.Failure(Failure("empty content"))

/** Runs a request that already gives a Result (a block of API calls), returning that Result. */
suspend fun <T> runRequest(block: suspend () -> Result<T>): Result<T> = block()

/** [this] failure as a result of any type (`ConnectionFailure().toResult<T>()`). */
fun <T> Failure.toResult(): Result<T> = Result.Failure(this)
