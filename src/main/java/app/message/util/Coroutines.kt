@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import androidx.lifecycle.LifecycleOwner
import app.im.client.IMManager
import app.im.client2.ApiClientImpl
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

/** [launchTask] with the owner as the first argument. */
fun launchTask(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = owner.launchTask(block = block)

/** Runs [block] on the main thread after [delayMillis], unless the owner is destroyed first. */
fun LifecycleOwner.runOnUiDelayed(delayMillis: Long = 0L, block: () -> Unit): Job = lifecycleScope.launch {
    if (delayMillis > 0) delay(delayMillis)
    block()
}

/**
 * Starts the IM connection over (after a logout the session of the user who left is dropped); [callback] runs once
 * the client is connected again.
 */
fun IMManager.resetCallback(callback: ((ApiClientImpl) -> Unit)?) = configure { it.reconnect(callback) }

@JvmName("resetCallback\$default")
fun resetCallbackDefault(manager: IMManager, callback: ((ApiClientImpl) -> Unit)?, mask: Int, unused: Any?) =
    manager.resetCallback(if (mask and 1 != 0) null else callback)
