/*
 * Handles a click on a home page message bubble. On the main thread it hides the bubble and then
 * starts a chat with the message's remote user through the fragment's navigator. When clickable is
 * true, v is disabled at the moment of the click and enabled again after debounceMs, so taps in
 * that window are not delivered.
 */
package app.home

import android.view.View
import app.message.util.remoteUserInfo
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pb.Conversation

class WeChatExchangeClickListener(
    private val v: View,
    private val clickable: Boolean,
    private val cardView: View,
    private val debounceMs: Long,
    private val fragment: HomePage,
    private val message: Conversation.ChatMessage
) : View.OnClickListener {
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onClick(view: View?) {
        if (clickable) {
            v.isClickable = false
        }

        scope.launch {
            fragment.setBubbleVisible(false)
            AppUtils.startChat(
                fragment.navigator(),
                remoteUserInfo(message).userId
            )
        }

        if (clickable) {
            v.postDelayed({ v.isClickable = true }, debounceMs)
        }
    }
}
