package app.navigation

import androidx.fragment.app.Fragment

object RouteUtils {
    /** The route a page was opened under: the router tags each page with its route's path. */
    @JvmStatic
    fun getRouteName(fragment: Fragment): String? = fragment.tag
}
