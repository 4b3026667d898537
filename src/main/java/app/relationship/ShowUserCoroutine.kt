package app.relationship

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

internal suspend fun ChatLaunchLambda.showUserCoroutine(user: UserInfo) {
    AppUtils.tryNavTo(owner.activity, 39) {
        owner.getChargeStore().navigateTo("user", mapOf("userInfo" to user))
    }
}
