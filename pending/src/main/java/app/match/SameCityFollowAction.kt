package app.match

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

class SameCityFollowAction(private val owner: ChatRequestHandler, private val target: UserInfo, private val info: UserInfo) {
    suspend operator fun invoke() {
        AppUtils.runGuarded(owner.fragment.requireActivity(), 39) {
            // This opens the user page for info. Only an "action_sayhi" result greets target; any
            // other result is dropped.
            ChatDao.getActivityOf(owner.fragment).navigateWithCallback("user" , mapOf("userInfo" to info , "source" to "city" )) { result ->
                when (result) {
                    "action_sayhi" -> {
                        ChatDao.getViewModelOf(owner.fragment).sayHi(target.userId)
                    }
                }
            }
        }
    }
}
