@file:JvmName("LifecycleTasks")

package app.ui.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Hands [value] to [block] after [delayMs] on the owner's main scope (called off with the owner). */
fun <T> LifecycleOwner.postWithValue(value: T, delayMs: Long = 0L, block: (T) -> Unit) =
    lifecycleScope.launch { delay(delayMs); block(value) }

/** Java's form of the call with its default mask (the last two arguments). */
fun <T> postWithValue(owner: LifecycleOwner, value: T, delayMs: Long, block: (T) -> Unit, mask: Int, unused: Any?) =
    owner.postWithValue(value, delayMs, block)
