/*
 * Ticks page.countDown down once a second, showing the remaining time, and one second after it
 * reaches zero asks the view model to load the list.
 */
package app.chat.wantchat

import android.widget.TextView
import app.api.ViewIds
import app.call.billing.formatDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class CountDownJob(private val page: WantChatPage) {
    suspend operator fun invoke() {
        while (page.countDown > 0) {
            page.coroutineContext.ensureActive()
            val total = page.countDown
            if (total > 0) {
                // Seconds become milliseconds for formatDuration, e.g. 90 becomes 90000.
                val str = formatDuration((total * 1000).toLong())
                page.view?.findViewById<TextView>(ViewIds.countDownTime)?.text =
                    page.context?.getString(2131886359, str)
            }
            delay(1000)
            page.countDown--
        }
        delay(1000)
        WantChatPage.viewModelOf(page).doRealLoad()
    }
}
