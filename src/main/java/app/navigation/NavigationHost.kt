package app.navigation

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Navigation entry point. It also answers canHandle through RouteResolver.
 *
 * A path names one route of the table ("user"), several routes pushed in turn ("a/b"), or, with a leading '/', the
 * whole new stack ("/home"). "host@tab" hands the sub route names to a page that hosts sub routes.
 */
interface NavigationHost : RouteResolver {
    /** Pops the stack back to the top-most route of [path]; [StackMode.Inclusive] pops that route too. */
    fun addRouteHandler(path: String, mode: StackMode)

    fun clearAll()

    /**
     * The predicate is applied to routes. PathPredicate is one such predicate, matching by path.
     * Every route it matches is closed.
     */
    fun filterRoutes(predicate: (Route<*>) -> Boolean)

    /** Whether a route of this path is in the stack. */
    fun isRegistered(path: String): Boolean

    /** Whether the top route has this path. */
    fun hasRoute(path: String): Boolean

    /** Opens [path] with the arguments [setup] puts, and suspends until the page closes; its result, or null. */
    suspend fun <T> navigateForResult(
        path: String,
        tag: String? = null,
        transition: Transition? = null,
        setup: MutableMap<String, Any?>.() -> Unit = {},
    ): T?

    /** Opens [path]; [callback] gets the page's result (null when it closes without one). */
    fun <T> navigateWithCallback(
        path: String,
        args: Map<String, Any?>? = null,
        tag: String? = null,
        transition: Transition? = null,
        callback: (T?) -> Unit,
    )

    fun navigate(path: String, args: Map<String, Any?>? = null, tag: String? = null, transition: Transition? = null)
    fun navigateTo(path: String, args: Map<String, Any?>? = null, tag: String? = null, transition: Transition? = null) =
        navigate(path, args, tag, transition)
    fun showWithOptions(path: String, args: Map<String, Any?>? = null, tag: String? = null, transition: Transition? = null) =
        navigate(path, args, tag, transition)
    fun navigateRoute(path: String, args: Map<String, Any?>? = null, tag: String? = null, transition: Transition? = null) =
        navigate(path, args, tag, transition)
    fun navigateWithArgs(path: String, args: Map<String, Any?>? = null, tag: String? = null, transition: Transition? = null) =
        navigate(path, args, tag, transition)
    fun openRoute(path: String, args: Map<String, Any?>? = null) = navigate(path, args)
    fun navigateWithParams(path: String, params: Map<String, Any?>) = navigate(path, params)
    /** Takes the pages of [path] off the stack (pop to it, inclusive). */
    fun navigateClearBackStack(path: String) = addRouteHandler(path, StackMode.Inclusive)

    val currentRoute: Route<*>?

    val current: Fragment?

    fun canGoBack(): Boolean

    /** Closes [fragment] (and whatever stands above it) and hands [result] to whoever opened it. */
    fun <T : Fragment> attachFragment(fragment: T, result: Any? = null)

    fun <T : DialogFragment> attachModal(fragment: T, result: Any?)

    /** [attachFragment] under the name UpgradeDialog's buttons call. */
    fun <T : Fragment> update(fragment: T, result: Any?) = attachFragment(fragment, result)

    /**
     * Takes the same parameters as navigate: the top route is replaced by [path].
     */
    fun replace(path: String, args: Map<String, Any?>? = null, tag: String? = null, transition: Transition? = null)

    /**
     * Turns a path's string arguments into a map of Object values.
     */
    fun parseArguments(path: String, args: Map<String, String>): Map<String, Any?>

    fun buildParams(path: String, args: Map<String, String>): Map<String, Any?> = parseArguments(path, args)
    fun setCurrentRoutes(predicate: (Route<*>) -> Boolean) = filterRoutes(predicate)

    /** Closes the top-most page of [pageType] with [result]. */
    fun showPage(pageType: Class<*>, result: Any?)

    fun restoreState(owner: FragmentActivity, savedInstanceState: Bundle?)
}

/** Closes the page of type [T] with [result] (NavigationHost.showPage's Kotlin spelling). */
inline fun <reified T : Fragment> NavigationHost.showPage(result: Any?) = showPage(T::class.java, result)
