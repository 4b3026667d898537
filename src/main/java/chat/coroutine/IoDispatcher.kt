@file:JvmName("IoDispatcherKt")

package chat.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher of blocking I/O (requests, files). */
val IoDispatcher: CoroutineDispatcher get() = Dispatchers.IO
