/*
 * Coroutine body that opens the more-actions menu for a feed item's user. It goes through tryNavTo
 * with the feeds fragment's activity and passes the host activity, the display name and the user
 * id.
 */
package app.user.detail

import app.util.AppUtils.tryNavTo
import app.user.detail.DiscoverFeedFragment.getHostActivity
import app.util.AppUtils.showMoreActions as showMoreActionDefault
import com.garrerix.android.features.discover.FeedsModel

class TimelineControllerSuspendLambda(
    val owner: FeedMoreActionHandler,
    val feed: FeedsModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    /**
     * The receiver scope is ignored, so both entry points run the same body.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val manager = owner.feedsFragment.activity
        tryNavTo(manager, 0x26) {
            // A null display name is passed as an empty string; the user id comes from the same
            // feed.userInfo.
            showMoreActionDefault(
                getHostActivity(owner.feedsFragment),
                feed.userInfo.displayName() ?: "",
                feed.userInfo.userId
            )
        }
    }
}
