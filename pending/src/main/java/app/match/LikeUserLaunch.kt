package app.match

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

class LikeUserLaunch(
    private val owner: UserInfoHandler,
    private val userInfo: UserInfo,
) {
    /**
     * Opens this user's profile through the base fragment, inside runGuarded.
     */
    suspend operator fun invoke() {
        AppUtils.runGuarded(owner.fragment.requireActivity(), 33) {
            MatchFragment3.baseOf(owner.fragment)
                .openUserInfo(userInfo.userId)
        }
    }
}
