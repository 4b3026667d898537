/*
 * Sends a say-hi to the user held by the NearbyLocationHandler, attaching the given location's
 * coordinates, then reports a failure or, on success, shows a toast and marks the user in the
 * match view model. The class is itself a suspend CoroutineScope receiver, so it can be handed to
 * a launch; invoking it just calls run, and all work sits inside runGuarded.
 */
package app.match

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
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 关注页的打招呼任务 (SayHi)。
 * 调用 PaySayHiCoroutine 发送打招呼请求，失败时上报异常，成功后 Toast 并 markUser。
 */
internal class MatchFollowLocationJob(
    private val parent: NearbyLocationHandler,
    private val location: Location?
) : suspend CoroutineScope.() -> Unit {
    /**
     * The completion argument is accepted but not used.
     */
    constructor(parent: NearbyLocationHandler, location: Location?, completion: Continuation<*>?) : this(parent, location)
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val activity = parent.parent.fragment.requireActivity()
        AppUtils.runGuarded(activity, 40) {
            val userId = parent.user.id.toLong()
            // With no location both coordinates are null.
            val latStr = location?.let { it.latitude.toString() }
            val lngStr = location?.let { it.longitude.toString() }
            val sayHi =
                PaySayHiCoroutine(userId, latStr, lngStr, SourceKeys.MATCH_SAME_CITY, null)
            // IO 线程池须已创建（为空时抛出）
            val ioExecutor: ExecutorService = IoExecutors.IO
            // The request runs on the IO dispatcher; execution resumes here with its Result.
            val response = withContext(AppDispatchers.io, sayHi)
            if (response is Result.Failure) {
                response.error.reportFailure()
            }
            if (response is Result.Success) {
                AppUtils.showToastRes(parent.parent.context, R.string.say_hi_success)
                MatchFragment.getViewModelOf(parent.parent.fragment).matchViewModel().markUser(userId)
            }
        }
    }
}
