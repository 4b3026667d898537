/*
 * Click handler for the announcement card that opens the item's URL on the page's "web" route from
 * a main-thread coroutine. When disableOnClick is set, the view given to the constructor stays
 * unclickable until delayMillis have passed, so rapid taps don't open it twice.
 */
package app.match

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.NavigationHost
import pub.fury.platform.conf.AnnouncementItem

class AnnouncementClickListener(private val view: View,
                                private val disableOnClick: Boolean,
                                private val targetView: View,
                                private val delayMillis: Long,
                                private val page: MatchPage,
                                private val item: AnnouncementItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (disableOnClick) {
            this.view.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            page.navigator().navigate("web", mapOf("url" to item.url))
        }
        if (disableOnClick) {
            // The re-enable is posted on the view, so it runs on the main thread after the delay,
            // for example 500 ms as MatchPage passes.
            this.view.postDelayed({
                this.view.isClickable = true
            }, delayMillis)
        }
    }
}
