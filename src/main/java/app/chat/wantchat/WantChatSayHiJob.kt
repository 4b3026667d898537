/*
 * Opens the user page for shownUser inside tryNavTo with entry 39, and if that page reports
 * action_sayhi, marks user as greeted in the view model's list.
 */
package app.chat.wantchat

import androidx.core.os.bundleOf
import app.util.AppUtils.tryNavTo
import pub.fury.im.features.user.UserInfo

class WantChatSayHiJob(private val page: WantChatPage, private val user: UserInfo, private val shownUser: UserInfo) {
    // Opens the user page; a "say hi" done there marks the user as greeted.
    suspend operator fun invoke() {
        val activity = page.requireActivity()
        tryNavTo(activity, 39) {
            val nav = WantChatPage.navigationHost(page)
            nav.navigate("user", bundleOf("userInfo" to shownUser, "source" to "city"), onResult = { action ->
                if (action == "action_sayhi") {
                    // Matching is by user.userId, so the entry updated belongs to user even when
                    // shownUser is a different object.
                    WantChatPage.viewModelOf(page).markSayHiSent(user.userId)
                }
            })
        }
    }
}
