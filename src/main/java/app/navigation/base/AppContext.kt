package app.navigation.base

import androidx.appcompat.app.AppCompatActivity
import app.navigation.NavigationHost
import app.navigation.RouteSpec
import app.navigation.RouterHolder
import app.navigation.dialog.BaseDialogFragment
import app.route.action.NavigationController

/**
 * The activity that hosts every screen: its [navigationHost] shows the routes of the table inside one container.
 */
abstract class AppContext : AppCompatActivity() {

    lateinit var navigationHost: NavigationHost
        private set

    /** Creates the navigation host over [routes], showing pages in [containerId], and makes it the app's router. */
    protected fun createNavigator(containerId: Int, routes: Map<String, RouteSpec<*>>): NavigationHost {
        navigationHost = NavigationController(this, containerId, routes)
        RouterHolder.instance = navigationHost
        return navigationHost
    }

    /** Called once the user is known, before the login flow runs; the main activity sets up what it needs then. */
    open fun prepare() {}

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val navigator = navigationHost
        val top = navigator.current
        val handled = when (top) {
            is BaseFragment2 -> {
                top.onBackPressed()
                true
            }
            is BaseDialogFragment -> top.onBackPressed()
            else -> false
        }
        if (handled) return
        if (top != null && navigator.canGoBack()) {
            navigator.attachFragment(top, null)
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
