/*
 * Launches WomanFabClickJob on a main-thread coroutine for each click; with debounce set, the view
 * is made unclickable first and restored after delayMillis, so taps within that window are
 * ignored.
 */
package app.session.chat2

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
class DebouncedClickListener(
    private val view: View,
    private val debounce: Boolean,
    val container: View,
    delayMillis: Long,
    val host: ChatListPage
) : View.OnClickListener {

    val delayMillis = delayMillis

    override fun onClick(view: View) {
        if (debounce) {
            // Clickability is toggled on the constructor's view, not the clicked view passed to
            // onClick.
            this.view.isClickable = false
        }
        // A fresh scope is made per click, so the job has no parent tied to the page.
        CoroutineScope(Dispatchers.Main).launch {
            WomanFabClickJob(this@DebouncedClickListener).run()
        }
        if (debounce) {
            this.view.postDelayed({
                this.view.isClickable = true
            }, delayMillis)
        }
    }
}
