package app.match

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

class SameCitySayHiAction(private val owner: SameCityHandler, private val target: UserInfo) {
    suspend operator fun invoke() {
        AppUtils.runGuarded(owner.fragment.requireActivity(), 33) {
            // This marks target as followed, using the activity that ChatDao resolves for this
            // fragment.
            AppUtils.markUserFollow(ChatDao.getActivityOf(owner.fragment), target.userId)
        }
    }
}
