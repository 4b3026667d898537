/*
 * Records a tap on the floating button as a wx_exchange_click tracking event. Like the page's
 * other click listeners, the listener disables view for delayMillis. It then runs
 * WxExchangeCoroutine on the main thread, and that coroutine starts the tracking step through the
 * page's own launch.
 */
package app.chat.session3

import android.view.View
import android.widget.Button
import pub.fury.stats.report.event.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pb.Conversation

class WxExchangeClickListener(
    private val view: View,
    private val clickable: Boolean,
    private val button: View,
    private val delayMillis: Long,
    private val page: ChatSessionPage,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (clickable) view.isClickable = false
        CoroutineScope(Dispatchers.Main).launch {
            WxExchangeCoroutine(this@WxExchangeClickListener).run()
        }
        if (clickable) view.postDelayed({ view.isClickable = true }, delayMillis)
    }

    class WxExchangeCoroutine(
        private val listener: WxExchangeClickListener
    ) {
        suspend fun run() {
            val binding = (listener.button as Button)
            // Tracking is handed to the page's launch call instead of running inline in this
            // coroutine.
            listener.page.launch {
                WxExchangeTrackCoroutine(listener.page).run()
            }
        }

        class WxExchangeTrackCoroutine(
            private val page: ChatSessionPage
        ) {
            suspend fun run() {
                EventTracker.instance.track("wx_exchange_click") {
                    this["scene"] = "session"
                    this["type"] = "fab"
                    // The chat id and the partner's user id are read when the event block runs;
                    // session() must return a Conversation.Chat, or the cast throws.
                    this["chat_id"] = page.getSessionId()
                    val chat = page.session() as Conversation.Chat
                    this["with_user_id"] = chat.user.userId
                }
            }
        }
    }
}
