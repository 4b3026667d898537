/*
 * Runs WomanFabEarnFlow for the listener inside AppUtils.runGuarded with barrier 35, using the
 * host page's activity.
 */
package app.session.chat2

import android.widget.LinearLayout
import app.util.AppUtils

class WomanFabClickJob(private val listener: DebouncedClickListener) {
    suspend fun run() {
        // Throws ClassCastException before any work if the container is not a LinearLayout.
        listener.container as LinearLayout
        val activity = listener.host.activity
        AppUtils.runGuarded(
            activity,
            barrierId = 35,
        ) {
            WomanFabEarnFlow(listener).run()
        }
    }
}
