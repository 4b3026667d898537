package app.match

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

class FollowSayHiAction(private val owner: MatchDetailHandler, private val target: UserInfo, private val info: UserInfo) {
    suspend operator fun invoke() {
        AppUtils.runGuarded(owner.fragment.requireActivity(), 39) {
            // This opens the user page for info. Only an "action_sayhi" result greets target; any
            // other result is ignored.
            owner.fragment.navigationHost.navigateWithCallback("user" , mapOf("userInfo" to info ,  "source" to "city")) { result ->
                when (result) {
                    "action_sayhi" -> {
                        MatchFragment.getViewModelOf(owner.fragment).greeter().sayHi(target.userId)
                    }
                }
            }
        }
    }
}
