package app.chat.wantchat

import app.util.AppUtils.startChat
import app.util.AppUtils.tryNavTo
import pub.fury.im.features.user.UserInfo

class WantChatOpenJob(private val page: WantChatPage, private val user: UserInfo) {
    // Runs the guarded action for entry 33, which opens the chat with the user.
    suspend operator fun invoke() {
        // requireActivity throws when the page has no activity, so this fails before the guarded
        // block runs.
        val activity = page.requireActivity()
        tryNavTo(activity, 33) {
            startChat(WantChatPage.navigationHost(page), user.userId)
        }
    }
}
