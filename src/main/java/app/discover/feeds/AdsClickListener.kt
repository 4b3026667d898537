/*
 * Opens an ad's click URL through TTLayoutConfig.onFabClick on the main dispatcher, passing the
 * page's activity only when it is a MainActivity and null otherwise.
 */
package app.discover.feeds

import android.view.View
import app.common.TTLayoutConfig
import com.garrerix.android.core.AdsItem
import com.garrerix.android.features.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdsClickListener constructor(
    private val clickView: View,
    private val debounceEnabled: Boolean,
    private val adsTarget: View,
    private val debounceDelay: Long,
    private val discoverPage: DiscoverPage,
    private val adItem: AdsItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With debouncing on, clickView stays unclickable from the tap until debounceDelay
        // milliseconds later; the launch does not block, so the re-enable is scheduled at once.
        if (debounceEnabled) {
            clickView.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            TTLayoutConfig.onFabClick(discoverPage.activity as? MainActivity, adItem.clickUrl)
        }
        if (debounceEnabled) {
            clickView.postDelayed(
                {
                    clickView.isClickable = true
                },
                debounceDelay
            )
        }
    }
}
