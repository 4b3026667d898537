/*
 * Wraps a suspending block's value in Success; any thrown Exception becomes a DBError result.
 */
package app.db.coroutine

import app.result.Result
import app.message.util.toErrorResult
import pub.fury.im.db.DBError

suspend fun <T> dbActionAsync(
    block: suspend () -> T
): Result<T> = try {
    Result.Success(block())
} catch (e: Exception) {
    DBError(e).toErrorResult()
}
