/*
 * On click, optionally disables the target view, then launches a main-thread coroutine that
 * navigates the owning page to "editVideoBg" inside AppUtils.runGuardedDefault. The view is
 * re-enabled after delay milliseconds. That timer starts at once and does not wait for navigation
 * to finish.
 */
package app.profile.edit

import android.view.View
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimedClickListener(val targetView: View,
                         val disabledOnClick: Boolean,
                         val view: View,
                         val delay: Long,
                         val page: AuthStatusObserver<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        if (disabledOnClick) {
            targetView.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            AppUtils.runGuardedDefault(page.page.requireActivity(), 21) {
                page.page.navigator.navigateTo("editVideoBg")
            }
        }
        // Re-enable the view once the click delay has passed.
        if (disabledOnClick) {
            targetView.postDelayed({
                targetView.isClickable = true
            }, delay)
        }
    }
}
