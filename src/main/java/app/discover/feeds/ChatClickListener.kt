/*
 * Tap handler that, when disableDuringClick is set, makes target unclickable, starts a chat with
 * the page's userId through tryNavTo on the main thread, and makes target clickable again after
 * delayMillis.
 */
package app.discover.feeds

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util.AppUtils.tryNavTo
import app.util.AppUtils.startChat
class ChatClickListener(
    val target: View,
    val disableDuringClick: Boolean,
    val button: View,
    val delayMillis: Long, val page: FeedImageGalleryPage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (disableDuringClick) {
            this.target.isClickable = false
        }
        CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            tryNavTo(page.activity, 33) {
                startChat(page.navigationHost, page.userId)
            }
        }
        // The re-enable timer starts at the tap, not when the chat actually opens.
        if (disableDuringClick) {
            this.target.postDelayed({
                target.isClickable = true
            }, this.delayMillis)
        }
    }
}
