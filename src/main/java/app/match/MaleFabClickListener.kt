/*
 * Routes a header button click to one of two matching calls, launched on the main dispatcher.
 * premium true calls AppUtils.matchVoice and false calls AppUtils.matchVideo, each with the page
 * view model's navigator and its activity, or null when that activity is not a MainActivity. With
 * disableWhileRunning set, view is unclickable until delayMillis after the click.
 */
package app.match

import android.view.View
import app.util.AppUtils
import com.garrerix.android.features.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MaleFabClickListener(
    val view: View,
    val disableWhileRunning: Boolean,
    val fab: View,
    val delayMillis: Long,
    val page: HeaderItemsObserver,
    val premium: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (disableWhileRunning) {
            view.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            if (premium) {
                AppUtils.matchVoice(
                    page.viewModel.navigator,
                    page.viewModel.requireActivity() as? MainActivity
                )
            } else {
                AppUtils.matchVideo(
                    page.viewModel.navigator,
                    page.viewModel.requireActivity() as? MainActivity
                )
            }

        }
        // The re-enable is timed from the click, so it can fire before the launched matching call
        // completes.
        if (disableWhileRunning) {
            // Re-enable the view once the throttle delay has passed
            view.postDelayed({ view.isClickable = true }, delayMillis)
        }
    }
}
