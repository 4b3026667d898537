/*
 * Click listener that opens chat with the profile's user through UserPage.chatClick on the main
 * dispatcher, and can block further taps for delayMillis.
 */
package app.user.detail

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class BottomThirdButtonClickListener(
    val view: View,
    val disableDuringClick: Boolean,
    val button: View,
    val delayMillis: Long,
    val presenter: UserPage
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (disableDuringClick) {
            this.view.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            val userId = presenter.userInfoOf().userId
            presenter.chatClick(userId)
        }
        if (disableDuringClick) {
            // The re-enable is posted at click time, so it does not depend on when chatClick
            // returns.
            this.view.postDelayed({ this.view.isClickable = true }, delayMillis)
        }
    }
}
