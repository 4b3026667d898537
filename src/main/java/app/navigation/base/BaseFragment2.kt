package app.navigation.base

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.navigation.NavigationHost
import app.navigation.findNavigationHost
import app.navigation.page.Navigable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Base of the pages: inflates [layoutId], finds its [navigationHost], runs coroutines tied to its view, and keeps
 * the views it has looked up until the view goes away.
 */
abstract class BaseFragment2 : Fragment(), Navigable.VisibilityAware {

    /** The page's layout; 0 when the page builds its view itself. */
    open val layoutId: Int get() = 0

    /** Light pages get dark status bar icons, dark pages light ones. */
    open val themeMode: ThemeMode get() = ThemeMode.Light

    private val viewCache = SparseArray<View>()

    val navigationHost: NavigationHost get() = findNavigationHost(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutId != 0) inflater.inflate(layoutId, container, false) else super.onCreateView(inflater, container, savedInstanceState)

    /** The view of [id] in this page's view, looked up once per view. */
    open fun findCachedView(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache.put(id, found)
        return found
    }

    open fun clearViewCache() = viewCache.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        onReleased()
    }

    /** Called when the page is gone for good. */
    open fun onReleased() {}

    override fun onResume() {
        super.onResume()
        val window = activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = themeMode == ThemeMode.Light
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) onHide() else onShow()
    }

    override fun onShow() {}

    override fun onHide() {}

    /** Runs [block] while the page's view lives (while the page lives, before it has a view). */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        val owner: LifecycleOwner = if (view != null) viewLifecycleOwner else this
        return owner.lifecycleScope.launch(block = block)
    }

    /** Runs [action] after [delayMillis] while the page's view lives. */
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    fun postDelayed(delayMillis: Long, action: () -> Unit): Job = launch {
        delay(delayMillis)
        action()
    }

    /** Closes the page without a result. */
    fun navigateBack() = navigationHost.attachFragment(this, null)

    /** Makes the home page the only page. */
    open fun navigateHome() = navigationHost.navigate("/home")

    /** Back was pressed while the page is on top: it closes, or, as the last page, the app closes. */
    open fun onBackPressed() {
        if (navigationHost.canGoBack()) navigateBack() else activity?.finish()
    }

    // Other spellings of the members above that callers use
    open fun findViewCached(id: Int): View? = findCachedView(id)
    open fun findCachedViewById(id: Int): View? = findCachedView(id)
    open fun findViewByIdCached(id: Int): View? = findCachedView(id)
    open fun clearFindViewByIdCache() = clearViewCache()
    open fun clearCachedViews() = clearViewCache()
    val router: NavigationHost get() = navigationHost
    val navigator: NavigationHost get() = navigationHost
    val hostActivity: NavigationHost get() = navigationHost
    @get:JvmName("sessionHostOf") val sessionHost: NavigationHost get() = navigationHost
    fun getSessionHost(): NavigationHost = navigationHost
    fun navigatorOf(): NavigationHost = navigationHost
    fun requireNavigator(): NavigationHost = navigationHost
    fun requireBaseActivity(): NavigationHost = navigationHost
    fun goBack() = navigateBack()
    fun close() = navigateBack()
    fun runDelayed(delayMillis: Long, action: () -> Unit): Job = postDelayed(delayMillis, action)
    val dialogHost: NavigationHost get() = navigationHost
    val navHost: NavigationHost get() = navigationHost
    val mainRouter: NavigationHost get() = navigationHost
    fun navigateUp() = navigateBack()
    fun navController(): NavigationHost = navigationHost

    /** Runs [block] with the page's context while the page's view lives. */
    fun runWhenAttached(block: suspend CoroutineScope.(android.content.Context) -> Unit): Job = launch { block(requireContext()) }
    fun finish() = navigateBack()
    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
    fun onBackClicked() = onBackPressed()
    fun runSuspend(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
    fun runOnUiScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
    fun sharedPresenterOf(): NavigationHost = navigationHost
    /** [getRootView]: the page's view; [baseViewModelOf]: a page's host, as Kotlin extensions of a page call them. */
    fun getRootView(): View? = view
    fun baseViewModelOf(page: Fragment): NavigationHost = findNavigationHost(page)

    /** Throws the cancellation of the calling coroutine (a page loop's check between its steps). */
    suspend fun ensureActive() = currentCoroutineContext().ensureActive()

    /** The static forms Java callers use (`MyUserPage.getRouter(page)`: Kotlin's synthetic accessors). */
    companion object {
        @JvmStatic fun getRouter(page: BaseFragment2): NavigationHost = page.navigationHost
        @JvmStatic fun getDialogHost(page: BaseFragment2): NavigationHost = page.navigationHost
        @JvmStatic fun getSessionHost(page: BaseFragment2): NavigationHost = page.navigationHost
        @JvmStatic fun getNavigator(page: BaseFragment2): NavigationHost = page.navigationHost
        @JvmStatic fun getPageHost(page: BaseFragment2): NavigationHost = page.navigationHost
        @JvmStatic fun baseViewModelOf(page: BaseFragment2): NavigationHost = page.navigationHost
        @JvmStatic @JvmName("access\$unwrapHost") fun unwrapHost(page: BaseFragment2): NavigationHost = page.navigationHost
    }
}
