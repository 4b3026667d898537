/*
 * Opens an ad's click URL: each click launches TTLayoutConfig.onFabClick on the main dispatcher
 * with the hosting page's activity and ad.clickUrl. With disableWhileRunning set, view stays
 * unclickable for delayMillis, counted from the click rather than from when the launched work
 * ends.
 */
package app.match

import android.view.View
import app.common.TTLayoutConfig
import com.garrerix.android.core.AdsItem
import com.garrerix.android.features.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdsClickListener(
    val view: View, val disableWhileRunning: Boolean, val image: View, val delayMillis: Long,
    val holder: AdsObserver, val ad: AdsItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (disableWhileRunning) {
            view.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            // The safe cast passes null when the activity is not a MainActivity.
            TTLayoutConfig.onFabClick(
                holder.page.requireActivity() as? MainActivity,
                ad.clickUrl
            )
        }
        if (disableWhileRunning) {
            // Re-enable the view once the throttle delay has passed
            view.postDelayed({ view.isClickable = true }, delayMillis)
        }
    }
}
