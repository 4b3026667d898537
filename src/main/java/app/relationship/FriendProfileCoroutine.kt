/*
 * Inside tryNavTo with the owner's activity, navigates the owner's host to "user", passing the
 * UserInfo under "userInfo".
 */
package app.relationship

import app.util.AppUtils.tryNavTo
import pub.fury.im.features.user.UserInfo

suspend fun ChatStartLambda.onProfilePressed(user: UserInfo) {
    val ctrl = owner.activity
    tryNavTo(ctrl, 39) {
        owner.navigationHost.navigate("user", mapOf("userInfo" to user))
    }
}
