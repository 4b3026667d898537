/*
 * Runs a suspending block and returns its value; on Exception it returns null, logging only when
 * DebugFlags.isDebug is set.
 */
package app.db.coroutine

import app.debug.DebugFlags
import android.util.Log

suspend fun <T> dbActionAsyncOrNull(
    block: suspend () -> T
) = try {
    block()
} catch (e: Exception) {
    if (DebugFlags.isDebug) {
        Log.w("OKIM/IMDB", "im db action exception. ${e.localizedMessage}")
    }
    null
}
