@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import app.navigation.NavigationHost
import app.net.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import app.result.Result
import pub.fury.lib.meta.Failure
import retrofit2.Call

/** [safeRequest] for a call that carries its own session id: runs [block]'s call and unwraps its envelope. */
suspend fun <T> asyncCoroutine(block: suspend () -> Call<ApiResponse<T>>): Result<T> = safeRequest { block() }

/** The failure as a result. */
@JvmName("failureAsResult")
fun toErrorResult(failure: Failure): Result<Nothing> = Result.Failure(failure)

/** Opens [pageId] with [args]; [listener] gets the page's result (null when it closes without one). */
fun navigateWithListener(host: NavigationHost, pageId: String, args: Map<String, Any?>?, listener: (Any?) -> Unit) =
    host.navigateWithCallback(pageId, args, callback = listener)

/** The values that are not null. */
fun <T, R : Any> Flow<T>.mapStateNotNull(transform: suspend (T) -> R?): Flow<R> = mapNotNull(transform)

/** For each value the flow [transform] makes, while [scope] lives; a new value replaces the flow of the one before. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T>.flatMapStateIn(scope: CoroutineScope, transform: suspend (T) -> Flow<R>): Flow<R> =
    flatMapLatest(transform).shareIn(scope, SharingStarted.WhileSubscribed())

/** Opens the "coinsCost" dialog ([uri]) with what [params] puts; true when the user goes on. */
suspend fun showCoinsCostDialog(host: NavigationHost, uri: String, params: MutableMap<String, Any?>.() -> Unit): Boolean? =
    host.navigateForResult(uri, setup = params)
