/*
 * Counts the destruct button down in one-second steps, keeping it disabled and showing the seconds
 * left, then enables it with its plain label.
 */
package app.emotion.qa.price

import com.garrerix.android.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.delay

internal suspend inline fun DestructAccountPage.countDown() {
    val ctx = requireContext()
    var millis = countdownMillis
    while (millis > 0) {
        getCachedView(R.id.destruct)?.let { view -> (view as MaterialButton).isEnabled = false }
        getCachedView(R.id.destruct)?.let { view ->
            (view as MaterialButton).text = "${ctx.getString(R.string.setting_destruct_account)}(${millis / 1000}s)"
        }
        delay(1000)
        // With 10 000 ms the label reads 10s down to 1s, and the loop stops at 0.
        millis -= 1000
    }
    // If the view is gone by now, getCachedView returns null and both updates are skipped.
    getCachedView(R.id.destruct)?.let { view -> (view as MaterialButton).isEnabled = true }
    getCachedView(R.id.destruct)?.let { view ->
        (view as MaterialButton).text = ctx.getString(R.string.setting_destruct_account)
    }
}
