package app.exchange.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.navigation.NavigationHost
import app.navigation.dialog.BaseDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** navigateForResult in the form the exchange modals call it: opens [dest] with the arguments [args] gives; true when it answers true. */
suspend fun NavigationHost.navigateForResult(dest: String, args: () -> Map<String, Any>): Boolean =
    navigateForResult<Boolean>(dest) { putAll(args()) } == true

/** Runs [block] on the main thread while the dialog lives (LocationModal's steps). */
fun Fragment.launchMain(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(Dispatchers.Main, block = block)

/** Runs [block] on the main thread (the address lookup's result on the location modal). */
suspend fun Fragment.withCoroutineContext(block: () -> Unit) = withContext(Dispatchers.Main) { block() }

/** The location modal's router under the name its address lookup uses. */
val BaseDialogFragment.dialogHost: NavigationHost get() = navigationHost
