package app.chat.message.item

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the astrology click callback and, when [debounce] is set, blocks further
 * clicks on [clickView] for [delayMillis].
 */
internal class ClickGuardListener(
    private val clickView: View,
    private val debounce: Boolean,
    private val anchor: View,
    private val delayMillis: Long,
    private val item: UserCardItem,
    holder: UserCardItem.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Disabled before the callback, so a second tap while it is queued is ignored.
        if (debounce) clickView.isClickable = false

        // The main dispatcher posts the callback, so it runs after onClick returns.
        CoroutineScope(Dispatchers.Main).launch {
            item.onAstrologyClick?.invoke()
        }

        if (debounce) {
            // Clicks come back after delayMillis whether or not the callback has finished.
            clickView.postDelayed({
                clickView.isClickable = true
            }, delayMillis)
        }
    }
}
