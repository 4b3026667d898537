/*
 * Checks membership inside AppUtils.runGuarded: a non-VIP gets the VIP charge page for the clicked
 * uid, a VIP opens chat.
 */
package app.relationship

import app.login.LoginManager
import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

suspend fun UserLaunchLambda.handleChatClick(uid: UserInfo) {

    AppUtils.runGuarded(owner.activity, 33) {

        if (!LoginManager.isVip) owner.openChargeVip(uid.uid) else {
            AppUtils.startChat(owner.navigationHost, uid.uid)
        }
    }
}
