/*
 * Routes a banner ad's click URL through AppUtils.handleRoute on MePage, optionally blocking
 * repeat taps for delayMs.
 */
package app.profile.edit

import app.message.util.launchTask
import android.content.Context
import android.view.View
import app.util.AppUtils
import com.garrerix.android.core.AdsItem
import com.garrerix.android.features.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Listener for banner item clicks.
 */
class BannerClickListener(
    private val view: View,
    private val useDelay: Boolean,
    private val targetView: View,
    private val delayMs: Long,
    private val item: AdsItem,
    private val page: MePage,
    context: Context
) : View.OnClickListener {

    class BannerClickCoroutine(private val listener: BannerClickListener) {
        suspend fun run() {
            // The routing runs inside the page's launchTask, nested within the main-thread
            // coroutine started by onClick.
            listener.page.launchTask {
                val url = listener.item.clickUrl
                val host = listener.page.hostDelegate
                // Null unless the page's activity is a MainActivity.
                val activity = listener.page.activity as? MainActivity
                AppUtils.handleRoute(url, host, activity)
            }
        }
    }

    override fun onClick(v: View?) {
        if (useDelay) {
            view.isClickable = false
        }

        CoroutineScope(Dispatchers.Main).launch {
            BannerClickCoroutine(this@BannerClickListener).run()
        }

        if (useDelay) {
            // Posted before the coroutine body runs, since Dispatchers.Main dispatches the launch;
            // the lock ends delayMs after the tap regardless of how long routing takes.
            view.postDelayed({ view.isClickable = true }, delayMs)
        }
    }
}
