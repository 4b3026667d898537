/*
 * Tap handler that flips the page's thumbs-up through ThumbUpCoroutine inside tryNavTo on the main
 * thread, optionally blocking taps on target for delayMillis.
 */
package app.discover.feeds

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.message.util.launchTask
import app.util.AppUtils.tryNavTo
import kotlinx.coroutines.Dispatchers

class GalleryThumbUpClickListener(
    val target: View,
    val disableDuringClick: Boolean,
    val button: View,
    val delayMillis: Long, val page: FeedImageGalleryPage
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (disableDuringClick) {
            this.target.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            tryNavTo(page.activity, 37) {
                // Read inside the coroutine, so it inverts thumbedUp as it stands when the
                // coroutine runs.
                val value = !page.thumbedUp

                page.launchTask(block = ThumbUpCoroutine(page, value, null))
            }
        }
        if (disableDuringClick) {
            this.target.postDelayed({
                target.isClickable = true
            }, this.delayMillis)
        }
    }
}
