package app.relationship

import app.message.util.navigateTo
import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

internal suspend fun ChatLaunchLambda.showUserCoroutine(user: UserInfo) {
    AppUtils.safeRun(owner.activity, 39) {
        owner.getChargeStore().navigateTo("user", mapOf("userInfo" to user))
    }
}
