package app.discover.feeds

import app.discover.feeds.DiscoverFeedFragment.getBaseState
import app.util.AppUtils
import com.garrerix.android.features.discover.FeedsModel

/** The more actions (report, blacklist, ...) on [feed]'s author, from the recommend page. */
suspend fun RecommendFeedTask(
    page: FeedClickHandler,
    feed: FeedsModel
) {
    AppUtils.tryNavTo(page.owner.activity, 38) {
        // A null display name is passed as an empty string. The uid is passed unchanged.
        AppUtils.showMoreActions(
            getBaseState(page.owner),
            feed.userInfo.displayName() ?: "",
            feed.userInfo.uid
        )
    }
}
