/*
 * Click listener that loads the next user into the page's view model and may expand the app bar.
 * When fab is true, ts is made unclickable until delayMillis passes. The coroutine takes the
 * pending id from viewModel.nextId, makes it the current user and reloads the data.
 */
package app.user.detail

import android.view.View
import android.widget.Button
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.garrerix.android.R
import kotlinx.coroutines.Dispatchers

class UserPageTopClickListener(private val ts: View,private val fab:Boolean,private val clickedView:View,private val delayMillis:Long,private val observer:UserPage.NextButtonObserver):View.OnClickListener {
    override fun onClick(it: View) {
        if (fab) {
            ts.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            // This local shadows the fab flag. If clickedView is not a Button, the cast throws
            // inside the coroutine.
            val fab = clickedView as Button
            val viewModel = observer.userPage.viewModel
            val nextId = viewModel.nextId
            // A null nextId counts as 0, which means no next user is pending.
            val nextUserId = nextId.value ?: 0
            if (nextUserId > 0) {
                viewModel.theUserId = nextUserId
                // Resets nextId to 0 so a second click does not load the same user again.
                nextId.value = 0
                viewModel.loadUserData()
            }
            // The app bar is expanded only while the page is active and the button is visible.
            if (observer.userPage.isActive && fab.visibility == View.VISIBLE) {
                observer.userPage.view?.findViewById<AppBarLayout>(R.id.appBarLayout)?.setExpanded(true, true)
            }
        }
        if (fab) {
            ts.postDelayed({
                ts.isClickable = true
            }, delayMillis)
        }
    }
}
