/*
 * Click listener that, when enableLock is set, makes ts unclickable, launches page.wxExchangeClick
 * for the id from page.userInfoOf() on the main dispatcher, and makes ts clickable again after
 * delayMillis.
 */
package app.user.detail

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class UserPageBottomClick4(private val ts: View, private val enableLock: Boolean, private val clickedView: View,private val delayMillis:Long,private val page: UserPage):View.OnClickListener {
    override fun onClick(it: View) {
        if (enableLock) {
            ts.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            page.wxExchangeClick(page.userInfoOf().id)
        }
        if (enableLock) {
            // The re-enable timer starts right after the launch, so it does not wait for
            // wxExchangeClick to finish.
            ts.postDelayed({
                ts.isClickable = true
            }, delayMillis)
        }
    }
}
