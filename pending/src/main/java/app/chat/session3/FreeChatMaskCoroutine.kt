/*
 * Waits half a second, then shows a snackbar anchored to the page's freeChatMask frame.
 */
package app.chat.session3

import com.garrerix.android.R
import android.widget.FrameLayout
import app.message.util.showSnackbar
import kotlinx.coroutines.delay

class FreeChatMaskCoroutine(
    private val page: ChatSessionPage,
) {
    suspend fun run() {
        delay(500)
        // The anchor view and the activity are looked up only after the wait.
        showSnackbar(
            2131886441,
            page.findViewById<FrameLayout>(R.id.freeChatMask),
            page.requireActivity()
        )
    }

}
