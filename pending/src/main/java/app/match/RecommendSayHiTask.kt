package app.match

import pub.fury.im.features.user.UserInfo

private class RecommendSayHiTask(
    private val host: UserInfoDetailHandler,
    private val user: UserInfo,
    private val targetUser: UserInfo
) {
    suspend fun run() {
        runGuardedDefault(host.matchFragment.requireActivity(), 39) {
            host.matchFragment.stateHolder.let { safeHolder ->
                val payload = mapOf("userInfo" to targetUser, "source" to "recommend")
                // sayHi is sent only for "action_sayhi", for user rather than targetUser; any
                // other action is ignored.
                safeHolder.navigateWithCallback("user", payload) { action ->
                    if (action == "action_sayhi") {
                        host.matchFragment.viewModel.sayHi(user.userId)
                    }
                }
            }
        }
    }
}
