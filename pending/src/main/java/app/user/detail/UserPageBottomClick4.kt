package app.user.detail

import android.view.View
import app.message.util.createCoroutineScope
import app.message.util.launchCoroutine
import kotlinx.coroutines.Dispatchers

class UserPageBottomClick4(private val ts: View, private val enableLock: Boolean, private val clickedView: View,private val delayMillis:Long,private val page: UserPage):View.OnClickListener {
    override fun onClick(it: View) {
        if (enableLock) {
            // While locked, the view ignores taps for delayMillis, so a quick double tap can't
            // call wxExchangeClick twice.
            ts.isClickable = false
        }
        launchCoroutine(createCoroutineScope(Dispatchers.Main)) {
            page.wxExchangeClick(page.userInfoOf().id)
        }
        if (enableLock) {
            // Re-enabling is timer-based, not tied to when the coroutine finishes.
            ts.postDelayed({
                ts.isClickable = true
            }, delayMillis)
        }
    }
}
