package app.discover.feeds

import android.view.View
import app.message.util.createCoroutineScope
import app.message.util.launchCoroutine
import app.util.callSuspend
import app.util.openChat

/**
 * Clickability comes back after delayMillis whether or not the chat has opened, so a slow open can
 * still be tapped again once the delay ends.
 */
class DebouncedClickListener(
    val target: View,
    val disableDuringClick: Boolean,
    val button: View,
    val delayMillis: Long, val page: FeedImageGalleryPage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (disableDuringClick) {
            this.target.isClickable = false
        }
        createCoroutineScope(i0.a.q0.a()).launchCoroutine {
            callSuspend(page.activity, 33) {
                openChat(page.navigationHost, page.userId.value)
            }
        }
        if (disableDuringClick) {
            this.target.postDelayed({
                target.isClickable = true
            }, this.delayMillis)
        }
    }
}
