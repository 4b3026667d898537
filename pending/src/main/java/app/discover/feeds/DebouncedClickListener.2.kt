package app.discover.feeds

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util.AppUtils.tryNavTo
import app.util.AppUtils.startChat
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
        CoroutineScope(i0.a.q0.a()).launch {
            tryNavTo(page.activity, 33) {
                startChat(page.navigationHost, page.userId.value)
            }
        }
        if (disableDuringClick) {
            this.target.postDelayed({
                target.isClickable = true
            }, this.delayMillis)
        }
    }
}
