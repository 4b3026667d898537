package app.user.detail

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Click listener that, when enableLock is set, makes ts unclickable, launches page.likeClick on
 * the main dispatcher, and restores clickability after delayMillis, whether or not likeClick has
 * finished.
 */
class UserPageBottomClick5(private val ts: View,private val enableLock:Boolean,private val clickedView:View,private val delayMillis:Long,private val page:UserPage) :View.OnClickListener {
    override fun onClick(it: View) {
        if (enableLock) {
            ts.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            page.likeClick()
        }
        if (enableLock) {
            ts.postDelayed({
                ts.isClickable = true
            }, delayMillis)
        }
    }
}
