/*
 * Inside tryNavTo with the presenter's activity, calls awaitNavigation with the friend list page's
 * content state for the presenter and the user's id.
 */
package app.relationship

import app.util.awaitNavigation
import app.util.AppUtils.tryNavTo
import pub.fury.im.features.user.UserInfo

suspend fun UserInfoHandler.onChatPressed(user: UserInfo) {
    val ctrl = presenter.activity
    tryNavTo(ctrl, 33) {
        awaitNavigation(
            FriendListPage.contentStateOf(presenter),
            user.userId
        )
    }
}
