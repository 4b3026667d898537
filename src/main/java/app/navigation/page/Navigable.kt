package app.navigation.page

import app.navigation.Route

/**
 * A page that hosts sub routes ("host@a@b"): the router hands it the routes after its own.
 */
interface Navigable {
    fun navigateTo(stacks: List<Route<*>>)

    /** A page told when it is shown and hidden while it stays in the stack (covered by another, or a tab). */
    interface VisibilityAware {
        fun onShow()
        fun onHide()
    }
}
