/*
 * A click listener that rebinds a gallery page on the main dispatcher. When asked, it also blocks
 * repeat taps on the target view for debounceTime milliseconds.
 */
package app.discover.feeds

import android.view.View
import app.message.util.createCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DebouncedClickListener(
    private val target: View,
    private val disableDuringClick: Boolean,
    private val clickedView: View,
    private val debounceTime: Long,
    private val page: FeedImageGalleryPage
) : View.OnClickListener {

    override fun onClick(v: View) {

        if (disableDuringClick) target.isClickable = false

        createCoroutineScope(Dispatchers.Main).launch {
            page.bindData()
        }

        // Re-enabling is posted to the view, so with 500 ms, a second tap within half a second is
        // ignored.
        if (disableDuringClick) target.postDelayed({ target.isClickable = true }, debounceTime)
    }

}
