package app.ui.ext

import androidx.fragment.app.Fragment
import app.navigation.NavigationHost
import app.navigation.StackMode
import app.navigation.base.BaseFragment2

/** Whether the fragment is attached and has its view. */
fun Fragment.isAttachedState(): Boolean = isAdded && view != null

/** Runs [action] on the page's main thread after the current work (posted). */
fun BaseFragment2.runDelayed(action: () -> Unit) = runDelayed(0L, action)

/** Closes the pages down to and including [path]. */
fun NavigationHost.setInclusive(path: String) = addRouteHandler(path, StackMode.Inclusive)
