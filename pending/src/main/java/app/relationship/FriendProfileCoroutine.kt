package app.relationship

import app.message.util.navigateTo
import app.util.runGuarded
import pub.fury.im.features.user.UserInfo

suspend fun ChatStartLambda.onProfilePressed(user: UserInfo) {
    val ctrl = owner.fragmentManager
    runGuarded(ctrl, 39) {
        // Opens the "user" route, passing the tapped user under "userInfo".
        FriendListPage.contentStateOf(owner).navigateTo("user", mapOf("userInfo" to user))
    }
}
