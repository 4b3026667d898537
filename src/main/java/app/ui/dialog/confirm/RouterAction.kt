package app.ui.dialog.confirm

import app.navigation.Route

/**
 * Picks the loading dialog among the open routes: `navigationHost.filterRoutes(RouterAction.close)` closes it once
 * the work it stood for is done. [Loading] is its path.
 */
object RouterAction : (Route<*>) -> Boolean {
    const val Loading = "loading"

    @JvmField
    val close: (Route<*>) -> Boolean = this

    override fun invoke(route: Route<*>): Boolean = route.path == Loading
}
