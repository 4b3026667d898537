package app.navigation

import androidx.fragment.app.Fragment
import app.navigation.base.AppContext

/**
 * The transitions of the route table, and the sub route names ("host@a@b") handed to a page that hosts sub routes.
 */
object FragmentUtils {
    /** Argument under which a page hosting sub routes finds the names still to open. */
    const val PENDING_PATHS = "router:pendingPaths"

    /** A page slides in from the right and slides back out to the right. */
    @JvmStatic
    fun defaultTransition(): Transition =
        Transition(AnimRes.slide_in_right to AnimRes.slide_out_left, AnimRes.slide_in_left to AnimRes.slide_out_right)

    /** Tabs and other top-level pages fade. */
    @JvmStatic
    fun tabTransition(): Transition = Transition(AnimRes.fade_in to AnimRes.fade_out, AnimRes.fade_in to AnimRes.fade_out)

    /** Full-screen pages (galleries) come and go with a quick fade. */
    @JvmStatic
    fun fullScreenTransition(): Transition =
        Transition(AnimRes.fast_fade_in to AnimRes.fast_fade_out, AnimRes.fast_fade_in to AnimRes.fast_fade_out)

    @JvmStatic
    fun getPendingPaths(fragment: Fragment): List<String> =
        fragment.arguments?.getStringArrayList(PENDING_PATHS) ?: emptyList()

    @JvmStatic
    fun setPendingPaths(fragment: Fragment, paths: List<String>) {
        fragment.arguments?.putStringArrayList(PENDING_PATHS, ArrayList(paths))
    }
}

/** The navigation host of the activity that shows [fragment]. */
fun findNavigationHost(fragment: Fragment): NavigationHost =
    (fragment.activity as? AppContext)?.navigationHost ?: RouterHolder.getInstance()
