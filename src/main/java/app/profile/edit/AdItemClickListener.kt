/*
 * Opens an ad item's click URL via AdRouter on tap, optionally locking out repeat taps.
 */
package app.profile.edit

import android.view.View
import app.core.AdRouter
import com.garrerix.android.core.AdsItem
import com.garrerix.android.features.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Click listener for ad items.
 */
class AdItemClickListener(
    private val view: View,
    private val enabled: Boolean,
    private val target: View,
    private val delayMillis: Long,
    private val owner: MePage,
    private val item: AdsItem
) : View.OnClickListener {

    override fun onClick(targetView: View) {
        if (enabled) {
            view.isClickable = false
        }

        // Only a MainActivity host is passed; any other activity becomes null.
        CoroutineScope(Dispatchers.Main).launch {
            AdRouter.open(owner.activity as? MainActivity, item.clickUrl)
        }

        if (enabled) {
            // This is scheduled right away, so the lockout lasts delayMillis (e.g. 500 ms) however
            // long routing takes.
            view.postDelayed({ view.isClickable = true }, delayMillis)
        }
    }
}
