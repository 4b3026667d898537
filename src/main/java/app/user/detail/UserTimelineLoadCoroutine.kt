/*
 * Opens the user's profile from the fragment's host activity, wrapped in AppUtils.runGuarded with
 * the fragment's activity.
 */
package app.user.detail

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

class UserTimelineLoadCoroutine(
    private val handler: UserInfoChatHandler,
    private val userInfo: UserInfo
) {
    suspend fun execute() {
        AppUtils.runGuarded(handler.fragment.requireActivity(), 0x21) {
            val activity = DiscoverFeedFragment.getHostActivity(handler.fragment)
            val userId = userInfo.id
            AppUtils.openUser(activity, userId)
        }
    }
}
