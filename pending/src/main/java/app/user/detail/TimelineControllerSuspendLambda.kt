package app.user.detail

import app.util.AppUtils.tryNavTo
import app.util.showMoreActionDefault
import com.garrerix.android.features.discover.FeedsModel

class TimelineControllerSuspendLambda(
    val owner: FeedMoreActionHandler,
    val feed: FeedsModel
) {
    /**
     * Shows the feed author's more-actions menu through the guard helper. A missing display name
     * becomes an empty string.
     */
    suspend operator fun invoke() {
        val manager = owner.feedsFragment.activity
        tryNavTo(manager, 0x26) {
            showMoreActionDefault(
                getHostActivity(owner.feedsFragment),
                feed.userInfo.displayName() ?: "",
                feed.userInfo.userId
            )
        }
    }
}
