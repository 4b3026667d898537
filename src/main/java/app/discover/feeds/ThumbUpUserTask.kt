/*
 * Inside AppUtils.tryNavTo, opens the user by uid from the owner's list context.
 */
package app.discover.feeds

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

/**
 * 打开 [target] 的资料页。
 */
suspend fun ThumbUpUserTask(holder: UserInfoActionHandler, target: UserInfo) {
    AppUtils.tryNavTo(holder.owner.activity, 33) {
        val base = getListContext(holder.owner)
        AppUtils.openUser(base, target.uid)
    }
}
