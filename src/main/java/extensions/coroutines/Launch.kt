package extensions.coroutines

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on the main thread while [this] lives. */
fun LifecycleOwner.launchWithContext(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)
