/*
 * Sends a paid say-hi to a recommended feed user, attaching the given location, and runs it
 * through tryNavTo with the owner page's activity. The request runs on the IO dispatcher; its
 * result is handled back on the calling context, where a failure is reported and a success shows a
 * toast and marks the user as greeted in the feed's view model.
 */
package app.discover.feeds

import app.result.Result
import android.location.Location
import com.garrerix.android.R
import app.home.sayhi.SourceKeys
import app.message.util.reportFailure
import app.util.AppUtils.tryNavTo
import app.util.AppUtils.showToastRes
import app.payment.PaySayHiCoroutine
import core.lib.coroutine.AppDispatchers
import kotlinx.coroutines.withContext

class RecommendLocationTask(
    private val controller: LocationPermissionCallback,
    private val location: Location?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    /**
     * Takes a continuation but ignores it, so it builds the same task as the primary constructor.
     */
    constructor(controller: LocationPermissionCallback, location: Location?, completion: kotlin.coroutines.Continuation<*>?) :
        this(controller, location)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        tryNavTo(controller.owner.page.activity, 40) {
            val user = controller.user
            val result = withContext(AppDispatchers.IO) {
                PaySayHiCoroutine(
                    userId = user.uid,
                    latitude = location?.latitude?.toString(),
                    longitude = location?.longitude?.toString(),
                    source = SourceKeys.FEED_RECOMMEND
                ).invoke(this)
            }
            when (result) {
                is Result.Failure -> result.failure.reportFailure()
                is Result.Success -> {
                    showToastRes(controller.owner.context, R.string.rec_location_granted)
                    DiscoverFeedFragment.getViewModelOf(controller.owner.page)
                        .markGreeted(controller.user.uid)
                }
            }
        }
    }

}
