/*
 * After two seconds, it looks up this chat's CMT_ExchangeWexin and CMT_ExchangeWexinGuide messages
 * for the logged-in user. It fades in the wxFab button only if none exist, neither side is VIP and
 * the user's sex code is 2.
 */
package app.chat.session3

import android.widget.Button
import app.api.ViewIds
import app.login.LoginManager
import app.message.util.fadeIn
import kotlinx.coroutines.coroutineScope
import app.session.chat.FindMessagesByTypeJob
import kotlinx.coroutines.delay
import pb.Conversation

class WxFabStatusCoroutine(private val page: ChatSessionPage) {

    suspend fun invokeSuspend() {
        delay(2000)

        val conversationViewModel = page.conversationViewModel
        val chatId = page.chatId()
        // Throws if no uid is set, so the coroutine ends before any lookup.
        val selfId = LoginManager.uid!!

        // coroutineScope suspends until the lookup and any children it starts have finished, so
        // the checks below see the complete result.
        val messages = coroutineScope {
            FindMessagesByTypeJob(
                conversationViewModel,
                chatId,
                arrayOf(
                    Conversation.ChatMessageType.CMT_ExchangeWexin,
                    Conversation.ChatMessageType.CMT_ExchangeWexinGuide
                ),
                true,
                selfId
            ).invoke()
        }
        val hasState = messages.isNotEmpty()
        if (hasState.not() && LoginManager.isVip.not()) {
            if (page.session().user.isVip.not()) {
                if (LoginManager.userSex == 2) {
                    page.view
                        ?.findViewById<Button?>(ViewIds.wxFab)
                        ?.fadeIn(durationMs = 300)
                }
            }
        }
    }

}
