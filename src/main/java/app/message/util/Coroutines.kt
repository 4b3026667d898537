@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Starts [block] in the owner's lifecycle scope (cancelled when it is destroyed), after [delayMillis]. */
fun LifecycleOwner.launchTask(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    delayMillis: Long = 0L,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(context, start) {
    if (delayMillis > 0) delay(delayMillis)
    block()
}

/** Runs [block] on the main thread after [delayMillis], unless the owner is destroyed first. */
fun LifecycleOwner.runOnUiDelayed(delayMillis: Long = 0L, block: () -> Unit): Job = lifecycleScope.launch {
    if (delayMillis > 0) delay(delayMillis)
    block()
}
