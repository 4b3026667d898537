/*
 * Passes the block's own Result through unchanged; only a thrown Exception becomes a DBError
 * result.
 */
package app.db.coroutine

import app.result.Result
import app.message.util.toErrorResult
import pub.fury.im.db.DBError

suspend fun <T> dbAsync(
    block: suspend () -> Result<T>
): Result<T> = try {
    block()
} catch (e: Exception) {
    DBError(e).toErrorResult()
}
