package app.navigation.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.navigation.NavigationHost
import app.navigation.findNavigationHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Base of the dialogs (modal routes): inflates [layoutId] in the style [themeResId], finds its [navigationHost],
 * and closes through it: `navigationHost.attachFragment(this, result)` hands a result to whoever opened it; a
 * dialog the user dismisses hands on [defaultResult].
 */
abstract class BaseDialogFragment : DialogFragment() {

    open val layoutId: Int get() = 0

    /** The dialog's style; 0 keeps the theme's dialog style. */
    open val themeResId: Int get() = getTitleRes()

    /** [themeResId] under the name UpgradeDialog overrides. */
    open fun getTitleRes(): Int = 0

    private val viewCache = SparseArray<View>()

    val navigationHost: NavigationHost get() = findNavigationHost(this)

    /** Whether back and a touch outside close the dialog. */
    open fun isDismissible(): Boolean = true

    /** The result handed on when the dialog is closed without one. */
    open fun defaultResult(): Any? = getCancelResult()

    /** [defaultResult] under the name ConfirmDialog overrides. */
    open fun getCancelResult(): Any? = getInitialState()

    /** [defaultResult] under the name UpgradeDialog overrides. */
    open fun getInitialState(): Any? = null

    /** Closes the dialog as back does: with [defaultResult]. */
    open fun cancel() = navigationHost.attachFragment(this, defaultResult())

    /** [cancel] under the name LocationPermissionDialog calls. */
    fun dismissDialog() = cancel()

    /** The dialog closes itself (dismiss()): through the router, as back does, so its route goes too. */
    override fun dismiss() = if (isAdded) cancel() else super.dismiss()

    /** Called once the dialog has been closed. */
    open fun onDismissed() {}

    /** Back was pressed while the dialog shows; true when the dialog handled it. */
    open fun onBackPressed(): Boolean = false

    /** Whether the dialog's window keeps its wrap-content width; false stretches it to the screen's width. */
    open fun shouldWrapContent(): Boolean = true

    /** Sets up the dialog's window (size, gravity) when it shows. */
    open fun applyWindowLayout(window: Window) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (themeResId != 0) setStyle(STYLE_NO_TITLE, themeResId)
        isCancelable = isDismissible()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutId != 0) inflater.inflate(layoutId, container, false) else super.onCreateView(inflater, container, savedInstanceState)

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && onBackPressed()
        }
        if (!shouldWrapContent()) dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.let { applyWindowLayout(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closed by the user (back, outside): the router closes the route with the default result. Closed by the
        // router: the route is gone already and this does nothing.
        if (isAdded) navigationHost.attachFragment(this, defaultResult())
        onDismissed()
    }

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

    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        val owner: LifecycleOwner = if (view != null) viewLifecycleOwner else this
        return owner.lifecycleScope.launch(block = block)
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
    fun navigatorOf(): NavigationHost = navigationHost
    fun requireNavigator(): NavigationHost = navigationHost
    fun requireBaseActivity(): NavigationHost = navigationHost
    fun <T : View> findViewById(id: Int): T? = view?.findViewById(id)

    /** Throws the cancellation of the calling coroutine (a dialog loop's check between its steps). */
    suspend fun ensureActive() = currentCoroutineContext().ensureActive()
}
