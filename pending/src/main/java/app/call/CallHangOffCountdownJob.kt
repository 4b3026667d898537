/*
 * Drives a once-per-second countdown label for a call. Each pass compares CallHelper's elapsed
 * value against the owner's giftCountLimit, shows the remaining amount through the
 * call_auto_hangoff string, and then suspends for one second. The view is hidden when the owner
 * becomes initialized, when the remaining amount reaches zero, or when the startTime check fails.
 */
package app.call

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.ensureActive
import com.garrerix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.core.view.isVisible

class CallHangOffCountdownJob(private val owner: CallFragment, private val startTime: Long, private val countdownView: View?, private val countdownText: TextView?) {
    suspend fun run(scope: CoroutineScope) {
        // Count down once per second until the waiting time is used up
        while (true) {
            // The loop continues only while the value measured from startTime is still below
            // giftCountLimit; otherwise it breaks and the view is hidden after the loop.
            if (CallHelper.instance.elapsedSeconds(owner.message.content.call.roomId, startTime) - owner.giftCountLimit.value < 0L) {
                // Throws if the scope was cancelled, so a cancelled countdown stops before
                // touching views.
                scope.ensureActive()
                if (owner.initialized) {
                    countdownView?.let { it.isVisible = false }
                    return
                }
                val giftCountLimit = owner.giftCountLimit.value
                // Remaining time is measured from the message timestamp, not startTime. With a
                // limit of 30 and 12 elapsed, the label shows 18; at 30 or more the view is hidden
                // and run returns.
                val elapsedSeconds = CallHelper.instance.elapsedSeconds(owner.message.content.call.roomId, owner.message.timestamp)
                val remainTime = giftCountLimit - elapsedSeconds
                if (remainTime <= 0L) {
                    countdownView?.let { it.isVisible = false }
                    return
                } else {
                    countdownView?.let { it.isVisible = true }
                    countdownText?.text = owner.getString(R.string.call_auto_hangoff, remainTime)
                    delay(1000)
                }
            } else {
                break
            }
        }
        countdownView?.let { it.isVisible = false }
    }

}
