/*
 * Guards a click with an optional timed lock: when disableOnClick is set, the target stops taking
 * clicks, the ad's click URL goes to TTLayoutConfig.onFabClick on the main thread, and clicks come
 * back after delayMillis.
 */
package app.user.detail

import android.view.View
import app.common.TTLayoutConfig
import com.garrerix.android.core.AdsItem
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.widget.DraggableImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DelayedClickListener(
    private val clickTarget: View,
    private val disableOnClick: Boolean,
    private val anchorView: View,
    private val delayMillis: Long,
    private val page: AdFabObserver,
    private val adsItem: AdsItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (disableOnClick) {
            clickTarget.isClickable = false
        }

        CoroutineScope(Dispatchers.Main).launch {
            val draggable = anchorView as DraggableImageView
            // An owner activity that is not a MainActivity passes null here through the safe cast.
            TTLayoutConfig.onFabClick(page.owner.activity as? MainActivity, adsItem.clickUrl)
        }

        if (disableOnClick) {
            clickTarget.postDelayed({
                clickTarget.isClickable = true
            }, delayMillis)
        }
    }
}
