package app.match

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

class LikeSayHi(
    private val owner: ItemClickHandler,
    private val userInfo: UserInfo,
    private val flag: Boolean
) {
    /**
     * Opens the user page. The like state is set to flag only when the page reports action_sayhi.
     */
    suspend operator fun invoke() {
        AppUtils.runGuarded(owner.fragment.requireActivity(), 39) {
            MatchFragment3.baseOf(owner.fragment)
                .navigateWithCallback(
                    "user",
                    mapOf("userInfo" to userInfo),
                    callback = { action ->
                        if (action == "action_sayhi") {
                            MatchFragment3.matchViewModelOf(owner.fragment)
                                .updateLikeState(userId = userInfo.userId, like = flag)
                        }
                    }
                )
        }
    }
}
