/*
 * Wraps a one-time location fetch as a function of a scope and a continuation, so it can be run as
 * a coroutine body.
 */
package app.location

import android.content.Context
import android.location.Location
import app.result.Result
import d.a.a.location.LocationFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import pub.fury.im.common.error.TimeoutFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Fetches this device's location once and hands [block] a Result: the location, or a TimeoutFailure when none comes
 * within [timeoutMillis].
 */
class FetchLocationJob(
    val timeoutMillis: Long, val context: Context, val block: (Any?) -> Any?, completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * A null location, whether from the timeout or from the fetcher itself, is reported as a
     * TimeoutFailure.
     */
    private val job: suspend () -> Unit = {
        val location = withTimeoutOrNull(timeoutMillis) {
            suspendCancellableCoroutine<Location?> { c -> LocationFetcher.fetch(context, "chat") { c.resume(it) } }
        }
        block(if (location != null) Result.Success(location) else Result.Failure<Location>(TimeoutFailure(timeoutMillis)))
    }

    /**
     * The suspend lambda is called in its underlying one-argument form with the given
     * continuation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (job as (Continuation<Unit>) -> Any?)(continuation)
}
