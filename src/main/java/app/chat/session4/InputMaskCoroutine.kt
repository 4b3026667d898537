/*
 * Waits 500 ms, then shows the chat_input_mask snackbar anchored on the freeChatMask view.
 */
package app.chat.session4

import android.widget.FrameLayout
import com.garrerix.android.R
import app.message.util.showSnackbar
internal suspend fun Chat2SessionPage.inputMaskCoroutine() {
    kotlinx.coroutines.delay(500L)
    showSnackbar(R.string.chat_input_mask, view?.findViewById<FrameLayout>(R.id.freeChatMask), activity)
}
