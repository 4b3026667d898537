/*
 * Handles a click by launching a permission check on the main dispatcher, which then requests the
 * location and passes the result to LocationHandler. When clickable is set, the view is disabled
 * and later re-enabled after delayMillis.
 */
package app.discover.feeds

import android.view.View
import app.util.AppUtils.tryNavTo as requirePermission
import d.a.a.location.LocationFetcher
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThrottledClickListener(
    private val view: View,
    private val clickable: Boolean,
    private val target: View,
    private val delayMillis: Long,
    private val page: FeedImageGalleryPage
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (clickable) view.isClickable = false
        CoroutineScope(Dispatchers.Main).launch {
            // target must be a MaterialButton; any other view makes this cast throw
            // ClassCastException inside the coroutine.
            val button = target as MaterialButton
            requirePermission(page.activity, 40) {
                val context = button.context
                // 2131886784 is R.string.permission_location_match
                LocationFetcher.requestLocation(context, page.getString(2131886784)) { location ->
                    LocationHandler(page, context).invoke(location)
                }
            }
        }
        // The re-enable runs on its own timer, so the view becomes clickable again after
        // delayMillis even if the permission or location step is still pending.
        if (clickable)
            view.postDelayed({ view.isClickable = true }, delayMillis)
    }
}
