/*
 * Handles a click by launching a main-thread coroutine that calls AppUtils.matchVoice or
 * AppUtils.matchVideo, picked by isVoice, with the holder page's chat router and activity. When
 * shouldDebounce is set, view is made unclickable first and clickable again after debounceDelay
 * milliseconds.
 */
package app.chat.session4

import android.view.View
import com.garrerix.android.features.home.MainActivity
import app.util.AppUtils
import com.garrerix.android.widget.FloatFabView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DebouncedClickListener(
    private val view: View,
    private val shouldDebounce: Boolean,
    private val debounceView: View,
    private val debounceDelay: Long,
    private val self: ChatStatementHolder,
    private val isVoice: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (shouldDebounce) {
            // Repeat taps are ignored until the delayed re-enable below runs.
            view.isClickable = false
        }

        // 业务逻辑开始
        CoroutineScope(Dispatchers.Main).launch {
            debounceView as FloatFabView
            if (isVoice) {
                AppUtils.matchVoice(
                    self.page.getChatRouter(),
                    self.page.activity as? MainActivity
                )
            } else {
                AppUtils.matchVideo(
                    self.page.getChatRouter(),
                    self.page.activity as? MainActivity
                )
            }
        }

        // 业务逻辑结束

        if (shouldDebounce) {
            // The timer starts at the click, not when the launched coroutine finishes, because
            // launch returns at once.
            view.postDelayed({ view.isClickable = true }, debounceDelay)
        }
    }
}
