package app.discover.feeds

import app.message.util.removeBlacklistOf
import app.util.AppUtils.tryNavTo
import pub.fury.im.features.user.UserInfo

class RecommendUserTask(
    private val controller: UserInfoFeedHandler,
    private val user: UserInfo
) {
    suspend operator fun invoke() {
        // Removes the user from the blacklist in the feed's base state, inside runGuarded.
        tryNavTo(controller.page.activity, 33) {
            DiscoverFeedFragment.getBaseState(controller.page)
                .removeBlacklistOf(user.uid)
        }
    }
}
