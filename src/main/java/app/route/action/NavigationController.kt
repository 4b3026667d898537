/*
 * Keeps one activity's back stack of routes and shows them as fragments: pages inside the
 * container, modals as dialogs. Public calls turn paths into Route objects and queue NavActions.
 * submit posts drainQueue to the main looper, which runs one action at a time under the busy flag.
 * Actions change the stack through push and pop, and each commits its FragmentManager transaction
 * at once. When a route leaves the stack, pop hands its callback the result or null, top-most
 * route first.
 */
package app.route.action

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import app.debug.DebugFlags
import app.navigation.Callback
import app.navigation.ContinuationCallback
import app.navigation.FragmentUtils
import app.navigation.ModalRoute
import app.navigation.ModalStack
import app.navigation.NavigationHost
import app.navigation.NoRouteFoundStack
import app.navigation.PageHostRoute
import app.navigation.PageHostStack
import app.navigation.PageRoute
import app.navigation.PageStack
import app.navigation.Route
import app.navigation.RouteBuilder
import app.navigation.RouteSpec
import app.navigation.RouterHolder
import app.navigation.StackDiff
import app.navigation.StackMode
import app.navigation.Transition
import app.navigation.ValueCallbackWrapper
import app.navigation.page.Navigable
import app.navigation.parsing.ParsedRoute
import java.util.ArrayDeque
import java.util.Deque
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine

/** Runs one queued navigation action ([ActionRunner] invokes it). */
class ActionTask(@JvmField val action: NavAction)

/**
 * The router: the [NavigationHost] of one activity. Routes of the [routes] table are shown in the container
 * [containerId] (pages) or as dialogs (modals). Every change of the stack is queued as a [NavAction] and run on the
 * main thread one after another, so a page may navigate from any thread and from inside its own lifecycle callbacks.
 * A route opened with a callback gets the result its page closes with, or null.
 */
class NavigationController(
    @JvmField val activity: FragmentActivity,
    @JvmField val containerId: Int,
    routes: Map<String, RouteSpec<*>>,
) : NavigationHost, app.navigation.NavigationController {

    /**
     * Resolves path strings against the routes table given to the constructor; open, canHandle,
     * parseArguments and openSubRoutes all go through it.
     */
    @JvmField val parser = RouteParser(routes)

    /** Oldest route first, the top route last. */
    @JvmField val routeStack: Deque<Route<*>> = ArrayDeque()

    /**
     * Actions waiting to run, oldest first; submit appends under this deque's own lock and
     * drainQueue reads its head.
     */
    @JvmField val actionQueue: Deque<NavAction> = ArrayDeque()

    /** The fragment shown for each route of the stack (routes of one path with no arguments are equal: by identity). */
    @JvmField val fragmentStack: MutableMap<Route<*>, Fragment> = IdentityHashMap()

    /**
     * True while drainQueue is running an action, so a drain that starts meanwhile returns at once
     * instead of running a second action alongside.
     */
    @JvmField val busy = AtomicBoolean(false)

    /**
     * The fragment of the top route; pop resets it to the new top's recorded fragment, or null
     * when the stack is empty.
     */
    @JvmField var currentFragment: Fragment? = null

    /**
     * Bound to the main looper, so queued actions and their fragment transactions run on the main
     * thread whatever thread submitted them.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val fm get() = activity.supportFragmentManager

    fun log(tag: String) {
        // Lists the stack's paths bottom to top, and only when the router debug flag is on.
        if (DebugFlags.logRouter) Log.v("ROUTER", "$tag ${routeStack.map { it.path }}")
    }

    fun enqueue(task: () -> Unit) {
        // Posting rather than running directly defers the task even on the main thread, so a call
        // made inside a fragment callback takes effect only after that callback returns.
        handler.post { task() }
    }

    private fun submit(action: NavAction) {
        // The lock covers only the append; each submitted action posts its own drain.
        synchronized(actionQueue) { actionQueue.addLast(action) }
        enqueue { drainQueue(this) }
    }

    // ---- NavigationHost

    override fun canHandle(path: String): Boolean = parser.isResolvable(path.substringBefore('?'))

    /**
     * Queues a PopToAction: the routes above the top-most route of path are closed, and with
     * StackMode.Inclusive that route too.
     */
    override fun addRouteHandler(path: String, mode: StackMode) = submit(PopToAction(path, mode))

    override fun clearAll() = submit(object : NavAction.ContextAction("clear") {
        override fun execute(self: NavAction) {
            // Runs ResetTask inside the queue, so the reset starts only after the actions
            // submitted before it.
            ResetTask(this@NavigationController).invoke()
        }
    })

    /**
     * With no fragment and no topMostOnly, CloseAction removes just the matching routes wherever
     * they sit, routes above them stay, and every callback gets null.
     */
    override fun filterRoutes(predicate: (Route<*>) -> Boolean) = submit(CloseAction(null, null) { predicate(it) })

    /**
     * Looks through the whole stack; hasRoute below checks the top route alone.
     */
    override fun isRegistered(path: String): Boolean = synchronized(routeStack) { routeStack.any { it.path == path } }

    override fun hasRoute(path: String): Boolean = currentRoute?.path == path

    /**
     * The coroutine's continuation goes to open wrapped as the route's callback; the setup block
     * fills a fresh LinkedHashMap that serves as the arguments.
     */
    override suspend fun <T> navigateForResult(
        path: String,
        tag: String?,
        transition: Transition?,
        setup: MutableMap<String, Any?>.() -> Unit,
    ): T? = suspendCancellableCoroutine { cont ->
        open(path, LinkedHashMap<String, Any?>().apply(setup), tag, transition, ContinuationCallback<T?>(cont))
    }

    override fun <T> navigateWithCallback(
        path: String,
        args: Map<String, Any?>?,
        tag: String?,
        transition: Transition?,
        callback: (T?) -> Unit,
    ) = open(path, args, tag, transition, ValueCallbackWrapper<T?>(callback))

    override fun navigate(path: String, args: Map<String, Any?>?, tag: String?, transition: Transition?) =
        open(path, args, tag, transition, null)

    override val currentRoute: Route<*>? get() = synchronized(routeStack) { routeStack.peekLast() }

    override val current: Fragment? get() = currentFragment

    /**
     * A single route counts only when it is a modal. Example: [home] gives false, [home, detail]
     * true, [dialog] true.
     */
    override fun canGoBack(): Boolean = synchronized(routeStack) {
        routeStack.size > 1 || routeStack.peekLast()?.spec is ModalRoute<*>
    }

    /**
     * Matches the route whose recorded fragment is this very instance. CloseAction then removes it
     * and everything above it, and that route gets result. With no match, a DialogFragment is
     * still dismissed.
     */
    override fun <T : Fragment> attachFragment(fragment: T, result: Any?) =
        submit(CloseAction(fragment, result) { fragmentStack[it] === fragment })

    override fun <T : DialogFragment> attachModal(fragment: T, result: Any?) = attachFragment(fragment, result)

    /**
     * currentRoute is read now, not when the queue runs. The close is queued ahead of navigate's
     * action, so the old top is removed first and its callback gets null. The close is queued even
     * if navigate then rejects the path.
     */
    override fun replace(path: String, args: Map<String, Any?>?, tag: String?, transition: Transition?) {
        val top = currentRoute
        if (top != null) submit(CloseAction(null, null) { it === top })
        navigate(path, args, tag, transition)
    }

    /**
     * Converts query strings by the argument types the route declares. Example: types {id: Long}
     * and args {id: "42", q: "x"} give {id: 42L, q: "x"}, while "4x" gives null. Boolean is true
     * only for "true" in any letter case. Undeclared keys, or a path the parser doesn't find, stay
     * strings.
     */
    override fun parseArguments(path: String, args: Map<String, String>): Map<String, Any?> {
        val types = parser.findRoute(path)?.arguments ?: emptyMap()
        return args.mapValues { (key, value) ->
            when (types[key]) {
                Int::class.javaObjectType -> value.toIntOrNull()
                Long::class.javaObjectType -> value.toLongOrNull()
                Boolean::class.javaObjectType -> value.toBoolean()
                Double::class.javaObjectType -> value.toDoubleOrNull()
                Float::class.javaObjectType -> value.toFloatOrNull()
                else -> value
            }
        }
    }

    override fun showPage(pageType: Class<*>, result: Any?) {
        // Closes the top-most route whose fragment is an instance of pageType, together with every
        // route above it; that route gets result, the others null.
        submit(CloseAction(null, result, topMostOnly = true) { pageType.isInstance(fragmentStack[it]) })
    }

    override fun restoreState(owner: FragmentActivity, savedInstanceState: Bundle?) {
        // The stack is not kept across a restart of the process: the fragments the system restored are removed, and
        // the app starts again from its first route.
        if (savedInstanceState == null) return
        // Each restored fragment is paired with a NoRouteFoundStack named after its tag, and all
        // are removed in one transaction; this remover never reads the route half.
        restoreFragments(owner.supportFragmentManager.fragments.map { it to NoRouteFoundStack(it.tag ?: "") }) { tx, f, _ ->
            tx.remove(f)
        }
    }

    // ---- opening

    private fun open(path: String, args: Map<String, Any?>?, tag: String?, transition: Transition?, callback: Callback<*>?) {
        val routePath = path.substringBefore('?')
        // Example: "a/b?id=3&x" gives routePath "a/b" and query {id: "3"}; pieces without '=' are
        // dropped and each value is URI-decoded.
        val query = path.substringAfter('?', "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to android.net.Uri.decode(it.substringAfter('=')) }
        val parsed = parser.parseRoutes(routePath)
        // A path may resolve to several parsed parts; DefaultRouteSpec marks a part the table
        // doesn't know.
        val unknown = parsed.filter { it.spec is app.navigation.DefaultRouteSpec }
        if (unknown.isNotEmpty()) {
            Log.w("ROUTER", "no route for ${unknown.map { it.path }} in \"$path\"")
            @Suppress("UNCHECKED_CAST")
            (callback as Callback<Any?>?)?.accept(null)
            return
        }
        val stacks = parsed.mapIndexed { index, part ->
            val last = index == parsed.lastIndex
            // Only the last part takes arguments: typed query values first, then args, which win
            // on a shared key.
            val values = if (last) parseArguments(part.path, query) + (args ?: emptyMap()) else emptyMap()
            // An empty map leaves the bundle null, which SetStackAction requires before it keeps
            // an existing route.
            val bundle = if (values.isEmpty()) null else bundleOf(*values.toList().toTypedArray())
            val route = routeOf(part, bundle)
            // Lower parts are tagged by their path; pop uses the tag to find a fragment missing
            // from fragmentStack.
            route.tag = if (last && tag != null) tag else part.path
            route.transition = transition ?: route.spec.transition
            if (last) {
                @Suppress("UNCHECKED_CAST")
                route.callback = callback as Callback<Any>?
            }
            route
        }
        // A leading slash makes the path absolute, so the stack becomes these routes; otherwise
        // they are pushed on top.
        submit(if (routePath.startsWith("/")) SetStackAction(stacks) else PushAction(path, stacks))
    }

    @Suppress("UNCHECKED_CAST")
    private fun routeOf(part: ParsedRoute<*>, bundle: Bundle?): Route<*> = when (val spec = part.spec) {
        is ModalRoute<*> -> ModalStack(part.path, spec as ModalRoute<DialogFragment>, bundle)
        is PageHostRoute<*> -> PageHostStack(part.path, spec as PageHostRoute<Fragment>, bundle, part.subRoutes)
        is PageRoute<*> -> PageStack(part.path, spec as PageRoute<Fragment>, bundle)
        else -> PageStack(part.path, PageRoute(spec as RouteBuilder<Fragment>), bundle)
    }

    /** Hands a page that hosts sub routes the routes named after its own ("host@a@b"). */
    private fun openSubRoutes(route: Route<*>, fragment: Fragment?) {
        val names = (route as? PageHostStack<*>)?.subRoutes
        if (names.isNullOrEmpty() || fragment !is Navigable) return
        // The page gets its sub routes only if it implements Navigable; they are rejoined with
        // '@', parsed again, built without arguments and tagged by path.
        fragment.navigateTo(parser.parseSubRoutes(names.joinToString("@")).map { routeOf(it, null).apply { tag = it.path } })
    }

    // ---- the actions

    /** Pushes the routes onto the stack. */
    inner class PushAction(private val destination: String, private val routes: List<Route<*>>) :
        NavAction.StacksAction(routes) {
        override fun execute(self: NavAction) {
            // Pushed in order, so the last route ends on top and each push sees the previous one
            // as the current top.
            routes.forEach { push(it) }
            log("PUSH $destination")
        }
    }

    /** Makes the stack the given routes: the routes the two stacks share at the bottom stay. */
    inner class SetStackAction(private val routes: List<Route<*>>) : NavAction.StacksAction(routes) {
        override fun execute(self: NavAction) {
            val old = synchronized(routeStack) { routeStack.toList() }
            var same = -1
            // Counts the routes both stacks share from the bottom. Example: old [a, b, c] and new
            // [a, b, d], none with arguments, give same = 1: c is popped, d pushed, and a and b
            // stay.
            while (same + 1 < minOf(old.size, routes.size) && sameRoute(old[same + 1], routes[same + 1])) same++
            val diff = StackDiff(same, old.drop(same + 1), routes.drop(same + 1))
            // Popping before pushing means the removed routes' callbacks get null before the new
            // routes appear.
            pop(diff.diffLeft, null, null)
            // A kept route takes the callback of the new one; the new one is not shown a second time.
            routes.take(same + 1).forEachIndexed { i, r ->
                if (r.callback != null) old[i].callback = r.callback
                // Kept pages that host sub routes are handed the sub routes again through their
                // existing fragments.
                openSubRoutes(r, fragmentStack[old[i]])
            }
            diff.diffRight.forEach { push(it) }
            log("SET")
        }

        /**
         * Only the new route's bundle is checked: a new route with arguments never matches, so it
         * and every route above it are rebuilt.
         */
        private fun sameRoute(a: Route<*>, b: Route<*>) = a.path == b.path && b.bundle == null
    }

    /** Pops back to the top-most route of [path]. */
    inner class PopToAction(private val path: String, mode: StackMode) :
        NavAction.PopAction(mode, path, mode == StackMode.Inclusive, null, 8) {
        override fun execute(self: NavAction) {
            // Takes the top-most route of the path; with none in the stack the action does
            // nothing.
            val route = synchronized(routeStack) { routeStack.lastOrNull { it.path == path } } ?: return
            popWithMode(this@NavigationController, route, type, inclusive)
            log("POPTO")
        }
    }

    /**
     * Closes the routes [test] picks (with [topMostOnly], only the top-most one) together with every route above
     * them; the closed route gets [result], the others null.
     */
    inner class CloseAction(
        private val fragment: Fragment?,
        private val result: Any?,
        private val topMostOnly: Boolean = false,
        private val test: (Route<*>) -> Boolean,
    ) : NavAction.ContextAction("close") {
        override fun execute(self: NavAction) {
            // A snapshot, so pop can change routeStack while the lists built here stay fixed.
            val stack = synchronized(routeStack) { routeStack.toList() }
            val matches = stack.filter(test)
            if (matches.isEmpty()) {
                // A dialog that is not (or no longer) in the stack still goes away.
                (fragment as? DialogFragment)?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
                return
            }
            // With a fragment or topMostOnly, only the top-most match closes, with every route
            // above it, and it alone gets result. Otherwise every match is removed, the routes
            // above them stay, and closed is null. Example: stack [a, b, c, d] with test picking
            // b: the first case removes b, c, d, the second only b.
            val closed = if (topMostOnly || fragment != null) listOf(matches.last()) else matches
            val from = if (fragment != null || topMostOnly) stack.indexOfFirst { it === closed.first() } else -1
            val removed = if (from >= 0) stack.drop(from) else closed
            pop(removed, closed.first().takeIf { from >= 0 }, result)
            log("CLOSE")
        }
    }

    // ---- stack operations

    @Suppress("UNCHECKED_CAST")
    private fun push(next: Route<*>) {
        val route = next as Route<Fragment>
        val top = currentRoute
        // A top page whose spec isn't kept in the stack is popped first, so it's replaced rather
        // than covered; a modal on top stays.
        if (top != null && !top.spec.isInStack && top.spec !is ModalRoute<*>) pop(listOf(top), null, null)
        val fragment = resolveFragment(route)
        // The route is recorded in fragmentStack only after the transaction adding its fragment
        // has been committed.
        showFragment(fragment, route) {
            PushFragment(this).invoke(fm, fragment, route)
            fragmentStack[route] = fragment
        }
        openSubRoutes(route, fragment)
    }

    /** Removes [removed] from the stack, then hands [result] to [closed] and null to the other removed routes. */
    private fun pop(removed: List<Route<*>>, closed: Route<*>?, result: Any?) {
        if (removed.isEmpty()) return
        // Fragments come out of fragmentStack first; a route without one is looked up by its tag
        // in the FragmentManager.
        val fragments = removed.map { it to (fragmentStack.remove(it) ?: fm.findFragmentByTag(it.tag)) }
        synchronized(routeStack) {
            // Removes by identity, since routes of one path with no arguments are equal and could
            // match a route that stays.
            routeStack.removeIf { r -> removed.any { it === r } }
            currentFragment = routeStack.peekLast()?.let { fragmentStack[it] }
        }
        val tx = fm.beginTransaction()
        // Read after the stack update, so this is the page now on top, which showFragment hid when
        // a page was pushed over it.
        val shown = lastPage()
        // Uses the exit animation of the top-most removed page, and only when a page remains to be
        // shown.
        removed.lastOrNull { it.spec !is ModalRoute<*> }?.transition?.let { t ->
            if (shown != null) tx.setCustomAnimations(t.exit.first, t.exit.second)
        }
        fragments.forEach { (_, f) -> if (f != null && f.isAdded) tx.remove(f) }
        shown?.let { tx.show(it) }
        // Committed now, so the fragments are gone before any callback runs.
        tx.commitNowAllowingStateLoss()
        // Results go out top route first; only closed receives result, and every other removed
        // route gets null.
        fragments.asReversed().forEach { (route, f) -> deliver(route, f, if (route === closed) result else null) }
    }

    private fun deliver(route: Route<*>, fragment: Fragment?, result: Any?) {
        val callback = route.callback ?: return
        // Cleared before the call, so each route delivers at most one result.
        route.callback = null
        try {
            callback.accept(result)
        } catch (e: Exception) {
            Log.e("ROUTER", "result callback of ${route.path} failed", e)
            // A failing callback is logged, and RouterHolder's fragment hook, if set, gets the
            // route, its fragment and the result.
            fragment?.let { RouterHolder.fragmentCallback?.invoke(route, it, result) }
        }
    }

    private fun lastPage(): Fragment? = synchronized(routeStack) {
        // Modals are skipped: a dialog shows over the page below without hiding it, so that page
        // is the one to hide or show.
        routeStack.lastOrNull { it.spec !is ModalRoute<*> }?.let { fragmentStack[it] }
    }

    // ---- app.navigation.NavigationController

    override fun isEmpty(): Boolean = synchronized(routeStack) { routeStack.isEmpty() }

    override fun getBackStackSize(): Int = synchronized(routeStack) { routeStack.size }

    override fun clearStack() = submit(object : NavAction.ContextAction("clear") {
        override fun execute(self: NavAction) {
            // Pops every route with null results; clearAll runs ResetTask instead.
            pop(synchronized(routeStack) { routeStack.toList() }, null, null)
        }
    })

    override fun getClassLoader(): ClassLoader = activity.classLoader

    override fun getCurrentFragment(): Fragment? = currentFragment

    override fun popBackStack(name: String, flags: Int, inclusive: Boolean): Boolean {
        // Checked at call time: false when no route has that name. Otherwise the pop is queued and
        // true is returned before it runs; flags is never read.
        synchronized(routeStack) { routeStack.lastOrNull { it.path == name } } ?: return false
        submit(PopToAction(name, if (inclusive) StackMode.Inclusive else StackMode.Exclusive))
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Fragment> resolveFragment(route: Route<T>): T {
        val cache = RouterHolder.cache.value as MutableMap<String, Fragment>
        // A cached fragment is reused only while it isn't added; otherwise a new one is made and
        // replaces it in the cache.
        if (route.spec.isUseCache) (cache[route.path] as T?)?.takeIf { !it.isAdded }?.let { return it }
        return createFragment(route).also { if (route.spec.isUseCache) cache[route.path] = it }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Fragment> createFragment(route: Route<T>): T {
        // Built through the FragmentManager's factory by class name, so a custom factory applies.
        val fragment = fm.fragmentFactory.instantiate(getClassLoader(), route.spec.pageType.name) as T
        // Copies the route's bundle, so adding the pending sub-route paths leaves the route's own
        // bundle unchanged.
        val args = route.bundle?.let { Bundle(it) } ?: Bundle()
        (route as? PageHostStack<*>)?.subRoutes?.let { args.putStringArrayList(FragmentUtils.PENDING_PATHS, ArrayList(it)) }
        if (!args.isEmpty) fragment.arguments = args
        return fragment
    }

    override fun <T : Fragment> showFragment(fragment: T, route: Route<T>, onShown: Runnable) {
        val tx = fm.beginTransaction()
        // Only a DialogFragment on a ModalRoute is added as a dialog without a container; any
        // other fragment goes into the container.
        if (fragment is DialogFragment && route.spec is ModalRoute<*>) {
            tx.add(fragment, route.tag)
        } else {
            route.transition?.let { tx.setCustomAnimations(it.enter.first, it.enter.second) }
            // The page below is hidden, not removed, so pop can show it again.
            lastPage()?.let { tx.hide(it) }
            tx.add(containerId, fragment, route.tag)
        }
        tx.commitNowAllowingStateLoss()
        // onShown runs after the commit, once the fragment is added.
        onShown.run()
    }

    override fun restoreFragments(
        entries: List<Pair<Fragment, Route<Fragment>>>,
        action: (FragmentTransaction, Fragment, Route<Fragment>) -> Unit,
    ) {
        if (entries.isEmpty()) return
        val tx = fm.beginTransaction()
        entries.forEach { (fragment, route) -> action(tx, fragment, route) }
        tx.commitNowAllowingStateLoss()
    }

    /**
     * Pops everything, then opens [path] (nothing when blank), then runs [callback]. Called from inside a queued
     * action (ResetTask), so the stack is popped in place, ahead of the actions queued after that one.
     */
    fun clearAndNavigate(path: String, callback: () -> Unit) {
        // Pops in place rather than queueing, since this runs inside an action. navigate and the
        // callback are both queued, so the callback runs after the new route's action.
        pop(synchronized(routeStack) { routeStack.toList() }, null, null)
        if (path.isNotBlank()) navigate(path)
        submit(object : NavAction.ContextAction("callback") {
            override fun execute(self: NavAction) {
                callback()
            }
        })
    }

    companion object {
        /** Runs the queued actions one at a time; each one is taken off the queue once it has run. */
        @JvmStatic
        fun drainQueue(navigator: NavigationController) {
            // Only peeks: the action stays at the queue's head while it runs.
            val action = synchronized(navigator.actionQueue) { navigator.actionQueue.peekFirst() } ?: return
            // If an action is already running, this drain returns without running anything.
            if (!navigator.busy.compareAndSet(false, true)) return
            // ScheduleTask is made before the action and invoked in finally after busy is cleared,
            // so it runs whether the action succeeded or threw.
            val next = ScheduleTask(navigator)
            try {
                ActionRunner(ActionTask(action)).invoke()
            } catch (e: Exception) {
                // A failing action is only logged; its exception doesn't leave drainQueue.
                Log.e("ROUTER", "navigation action failed", e)
            } finally {
                navigator.busy.set(false)
                next.invoke()
            }
        }

        /** Pops the routes above [route]; with [StackMode.Inclusive] or [inclusive], [route] as well. */
        @JvmStatic
        fun popWithMode(navigator: NavigationController, route: Route<*>, type: StackMode, inclusive: Boolean) {
            val stack = synchronized(navigator.routeStack) { navigator.routeStack.toList() }
            val index = stack.indexOfFirst { it === route }
            // A route no longer in the stack, matched by identity, pops nothing.
            if (index < 0) return
            // Example: stack [a, b, c, d] and route b: exclusive pops c and d, inclusive pops b, c
            // and d.
            val from = if (type == StackMode.Inclusive || inclusive) index else index + 1
            navigator.pop(stack.drop(from), null, null)
        }
    }
}
