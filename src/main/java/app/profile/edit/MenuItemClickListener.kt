/*
 * Routes a menu item's path through AppUtils.handleRoute from MePage when tapped, optionally
 * locking out repeat taps for delayMs.
 */
package app.profile.edit

import android.view.LayoutInflater
import android.view.View
import app.util.AppUtils
import com.garrerix.android.core.MenusItem
import com.garrerix.android.features.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Listener for menu item clicks.
 */
class MenuItemClickListener(
    private val view: View,
    private val useDelay: Boolean,
    private val targetView: View,
    private val delayMs: Long,
    private val item: MenusItem,
    position: Int,
    private val page: MePage,
    inflater: LayoutInflater,
    menus: List<*>
) : View.OnClickListener {

    private class MenuItemCoroutine(private val listener: MenuItemClickListener) {
        suspend fun run() {
            val path = listener.item.path
            val host = listener.page.hostDelegate
            // Resolves to null when the page's activity is not a MainActivity.
            val activity = listener.page.activity as? MainActivity
            // Unlike the banner listener, this calls handleRoute directly in the onClick coroutine
            // without wrapping it in launchTask.
            AppUtils.handleRoute(path, host, activity)
        }
    }

    override fun onClick(v: View?) {
        if (useDelay) {
            // Locked before launching so a double tap cannot start two routes within the delay.
            view.isClickable = false
        }

        CoroutineScope(Dispatchers.Main).launch {
            MenuItemCoroutine(this@MenuItemClickListener).run()
        }

        if (useDelay) {
            view.postDelayed({ view.isClickable = true }, delayMs)
        }
    }
}
