/*
 * Runs a callback-based navigation inside AppUtils.tryNavTo, so the greeting happens later, only
 * when the opened page answers.
 */
package app.discover.feeds

import app.discover.feeds.DiscoverFeedFragment.getBaseState
import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

/**
 * 打开 [receiver] 的用户页；用户页返回 "action_sayhi" 时，通过 view model 以 [sender] 的 uid 打招呼。
 */
suspend fun SayHiTask(holder: UserProfileOpener, sender: UserInfo, receiver: UserInfo) {
    AppUtils.tryNavTo(holder.owner.activity, 39) {
        getBaseState(holder.owner).navigateWithCallback<String>(
            "user",
            mapOf<String, Any?>("userInfo" to receiver),
        ) { action ->
            if (action == "action_sayhi") {
                // Any other returned action sends no greeting.
                holder.owner.viewModelOf().sayHi(sender.uid)
            }
        }
    }
}
