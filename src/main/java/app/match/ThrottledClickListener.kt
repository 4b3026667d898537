/*
 * Shows the mission dialog from a clickable view. Each click launches, on the main dispatcher,
 * MissionDialog.showMissionDialog with the page's navigator inside AppUtils.runGuarded for the
 * page's activity. With disableWhileRunning set, view is made unclickable and re-enabled
 * delayMillis later.
 */
package app.match

import android.view.View
import app.home.mission.ui.MissionDialog
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThrottledClickListener(
    val view: View,
    val disableWhileRunning: Boolean,
    val image: View,
    val delayMillis: Long,
    val page: MatchPage
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (disableWhileRunning) {
            view.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            AppUtils.runGuarded(
                page.requireActivity(),
                35
            ) {
                MissionDialog.showMissionDialog(page.navigator)
            }

        }
        // Without this re-enable, the view would stay unclickable after the first tap.
        if (disableWhileRunning) {
            // Re-enable the view once the throttle delay has passed
            view.postDelayed({ view.isClickable = true }, delayMillis)
        }
    }
}
