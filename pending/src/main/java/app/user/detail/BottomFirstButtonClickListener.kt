/*
 * Click listener that starts a call for the profile's user through UserPage.onCallClick on the
 * main dispatcher, and can block repeat taps for delayMillis.
 */
package app.user.detail

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class BottomFirstButtonClickListener(
    val view: View,
    val disableDuringClick: Boolean,
    val button: View,
    val delayMillis: Long,
    val presenter: UserPage
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (disableDuringClick) {
            // Only the view given to the constructor is made unclickable; the clicked view passed
            // to onClick is not touched.
            this.view.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            presenter.onCallClick(presenter.userInfoOf().userId, false, true)
        }
        if (disableDuringClick) {
            // The timer starts at the click, so the view becomes clickable again after delayMillis
            // even if the call is still running.
            this.view.postDelayed({ this.view.isClickable = true }, delayMillis)
        }
    }
}
