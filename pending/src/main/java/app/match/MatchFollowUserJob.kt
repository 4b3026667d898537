package app.match

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

/**
 * 关注页的用户操作任务：在 runGuarded 中对所选用户调用 AppUtils.requestUserAction。
 */
internal class MatchFollowUserJob(
    private val page: MatchRequestHandler,
    private val user: UserInfo
) {

    /**
     * Runs under action id 33 on the page's activity and passes the user's id as a Long.
     */
    suspend fun run() {
        val activity = page.page.requireActivity()
        AppUtils.runGuarded(activity, 33) {
            val navigator = MatchFragment.getActivityOf(page.page)
            AppUtils.openUser(navigator, user.id.toLong())
        }
    }
}
