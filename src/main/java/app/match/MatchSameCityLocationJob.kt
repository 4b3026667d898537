/*
 * Sends a say-hi to the user held by the NearbyResultHandler with the given location's
 * coordinates, reporting any failure and, on success, showing a toast and marking the user through
 * ChatFragment's view model. It follows the same steps as MatchFollowLocationJob but reaches the
 * fragment through owner, and invoking it as a CoroutineScope receiver just calls run.
 */
package app.match

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.result.Result
import android.location.Location
import app.home.sayhi.SourceKeys
import app.message.util.reportFailure
import app.payment.PaySayHiCoroutine
import app.util.AppUtils
import com.garrerix.android.R
import d.a.a.location.IoExecutors
import core.lib.coroutine.AppDispatchers
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.withContext

/**
 * 同城页的打招呼任务 (SayHi)。
 * 调用 PaySayHiCoroutine 发送打招呼请求，失败时上报异常，成功后 Toast 并 markUser。
 */
internal class MatchSameCityLocationJob(
    private val parent: NearbyResultHandler,
    private val location: Location?
) : suspend CoroutineScope.() -> Unit {
    /**
     * The completion argument is ignored.
     */
    constructor(parent: NearbyResultHandler, location: Location?, completion: Continuation<*>?) : this(parent, location)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val activity = parent.owner.fragment.requireActivity()
        AppUtils.runGuarded(activity, 40) {
            val userId = parent.user.id.toLong()
            // Each coordinate is null when no location was given.
            val latStr = location?.let { it.latitude.toString() }
            val lngStr = location?.let { it.longitude.toString() }
            val sayHi =
                PaySayHiCoroutine(userId, latStr, lngStr, SourceKeys.MATCH_SAME_CITY, null)
            // IO 线程池须已创建（为空时抛出）
            val ioExecutor: ExecutorService = IoExecutors.IO
            // Runs the request on the IO dispatcher and waits for its Result.
            val response = withContext(AppDispatchers.io, sayHi)
            if (response is Result.Failure) {
                response.error.reportFailure()
            }
            if (response is Result.Success) {
                AppUtils.showToastRes(parent.owner.context, R.string.say_hi_success)
                ChatFragment.getViewModelOf(parent.owner.fragment).markUser(userId)
            }
        }
    }
}
