/*
 * Asks for confirmation, then for a greeting text, and sends that text to every listed user; a
 * false answer sends an empty greeting, while a null answer does nothing.
 */
package app.chat.wantchat

import kotlinx.coroutines.delay

class SayHiToAllJob(private val page: WantChatPage) {
    suspend operator fun invoke() {
        val nav = WantChatPage.navigationHost(page)
        val confirmed = nav.navigateForResult<Boolean>("editSayHiAlert")
        if (confirmed == true) {
            delay(200)
            val nav2 = WantChatPage.navigationHost(page)
            val sayHiMsg = nav2.navigateForResult<String>("editOneClickSayHiMsg")
            // A null or empty message skips the send.
            if (sayHiMsg != null && sayHiMsg.isNotEmpty()) {
                WantChatPage.viewModelOf(page).sayHiToAllUsers(sayHiMsg)
            }
        } else if (confirmed == false) {
            WantChatPage.viewModelOf(page).sayHiToAllUsers("")
        }
    }
}
