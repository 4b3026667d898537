package app.relationship

import pub.fury.im.features.user.UserInfo

internal class ILikeListOpenChatJob(
    private val controller: MatchFragment,
    private val user: UserInfo,
) {
    suspend operator fun invoke() {
        // This uses 39, not 33, and passes the whole UserInfo to the "user" route.
        controller.owner.activity.runGuarded(39) {
            val adapter = Chat2ListPage.navigationOf(controller.owner)
            adapter.navigateTo(
                "user",
                mapOf("userInfo" to user),
            )
        }
    }
}
