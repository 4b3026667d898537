/*
 * Collects one-line wrappers under the JVM facade ChatUtilsKt, which @JvmMultifileClass lets other
 * files share, so Java code calls them as static ChatUtilsKt methods. Most forward to a standard
 * library, kotlinx.coroutines or package function with the same arguments and result: collection
 * and lazy helpers, scope and launch helpers, failure reporting, and many names for safeRequest.
 * Where a Kotlin name would clash with a standard function, @JvmName gives the Java side the
 * standard spelling while Kotlin keeps the other name.
 */
@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")
@file:Suppress("unused")

package app.message.util

import app.net.ApiResponse
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pub.fury.lib.meta.Failure
import retrofit2.Call
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// The other spellings under which the first commit's callers use the helpers of this package (and the kotlin and
// kotlinx functions it stands for): one-line delegates, so that the callers stay as written.

// Java callers (ChatUtilsKt.x); @JvmName keeps the Kotlin names of the standard functions unshadowed.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@JvmName("throwOnFailure") fun throwOnFailureOf(result: Any?) { if (result is kotlin.Result.Failure) throw result.exception }
/**
 * lazy(initializer) uses the synchronized mode, so the initializer runs at most once even across
 * threads.
 */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
/**
 * Java sees this as ChatUtilsKt.lazy; it behaves like lazyValue.
 */
@JvmName("lazy") fun <T> lazyOf0(initializer: () -> T): Lazy<T> = lazy(initializer)
/**
 * Always throws; the Nothing return lets Kotlin callers treat the call as the end of a branch.
 */
@JvmName("throwIndexOverflow") fun throwIndexOverflowOf(): Nothing = throw ArithmeticException("Index overflow has happened.")
/**
 * Uses the real size when the iterable is a Collection and the fallback otherwise: a list of 3
 * gives 3, and an Iterable that is not a Collection gives default.
 */
fun <T> sizeOrDefault(items: Iterable<T>, default: Int): Int = if (items is Collection<*>) items.size else default
@JvmName("collectionSizeOrDefault") fun <T> collectionSizeOrDefaultOf(items: Iterable<T>, default: Int): Int = sizeOrDefault(items, default)
fun <K, V> toSingletonMap(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
/**
 * The spread operator passes the pairs on; with duplicate keys the last pair wins, as in mapOf.
 */
@JvmName("mapOf") fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
@JvmName("listOf") fun <T> listOfElements(vararg elements: T): List<T> = listOf(*elements)
fun <T> singletonList(element: T): List<T> = listOf(element)
fun <T> listOfSingle(element: T): List<T> = listOf(element)
fun <T> indexOfElement(list: List<T>, element: T): Int = list.indexOf(element)
/**
 * compareValues puts null before any non-null value: (null, 1) gives a negative result, and (null,
 * null) gives 0.
 */
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = compareValues(a, b)
@JvmName("compareValues") fun <T : Comparable<*>> compareValuesOf(a: T?, b: T?): Int = compareValues(a, b)
/**
 * Sorts in place, and the sort is stable, so equal elements keep their order.
 */
fun <T> sortWithComparator(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
fun toMd5(text: String): String = text.md5Hex()

// Kotlin callers: kotlinx look-alikes
fun createCoroutineScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
@JvmName("createCoroutineScopeOf") fun CoroutineContext.createCoroutineScope(): CoroutineScope = CoroutineScope(this)
/**
 * The defaults match kotlinx launch: no extra context and DEFAULT start, so the block is
 * dispatched rather than run in place.
 */
fun CoroutineScope.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit
): Job = launch(context, start, block)
/**
 * Suspends without blocking the thread; cancelling the job ends the wait with
 * CancellationException.
 */
suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
/**
 * Reads false once the scope's job is cancelled or complete; a scope with no Job reads true.
 */
fun isCoroutineActive(scope: CoroutineScope): Boolean = scope.isActive
/**
 * Throws CancellationException when the scope's job is no longer active and does nothing
 * otherwise.
 */
fun ensureCoroutineActive(scope: CoroutineScope) = scope.ensureActive()

// failures
fun Failure.report(showToast: Boolean = false) = reportFailure(showToast)
/**
 * Same as report; both default to no toast.
 */
fun Failure.showFailure(showToast: Boolean = false) = reportFailure(showToast)
/**
 * Forces showToast to true.
 */
fun Failure.showErrorToast() = reportFailure(true)

// safeRequest under its other names
suspend fun <T> apiCall(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
/**
 * Each of these names passes the block unchanged to safeRequest; the block gets the sid and
 * returns the Retrofit call that safeRequest runs.
 */
suspend fun <T> runInBackground(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> requestWithToken(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> requestApi(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> safeApiCall(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> callApi(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> runInContext(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> withCoroutineContext(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> withIo(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> withResultContext(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> withToken(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> runWithContext(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> requestResult(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> ioCall(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> runSuspending(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> runSuspend(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> runCatchingResult(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> safeCall(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> apiRequest(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> withOptionalContext(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> withDefaultContext(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> requestResultWithToken(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> withUserId(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> withFetchContext(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> callSafely(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> requestSuspend(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)
suspend fun <T> runOnContext(block: suspend (sid: String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)

// Requests without the session id (sign-in, SMS codes)
suspend fun <T> sendRequest(block: suspend () -> Call<ApiResponse<T>>): Result<T> = safeRequest { block() }
/**
 * Like sendRequest, the lambda drops the sid argument that safeRequest supplies.
 */
suspend fun <T> awaitResult(block: suspend () -> Call<ApiResponse<T>>): Result<T> = safeRequest { block() }

/**
 * Forwards to applyWindowInsets; the block gets the view, the insets and the padding values, and
 * returns insets.
 */
fun android.view.View.doOnApplyWindowInsets(
    block: (android.view.View, androidx.core.view.WindowInsetsCompat, app.drawable.PaddingParams) -> androidx.core.view.WindowInsetsCompat
) = applyWindowInsets(block)
fun decorateUrl(url: String): String = appendClientQuery(url)
/**
 * The receiver becomes the first argument of showTip; long defaults to false.
 */
@JvmName("showTipOf") fun String?.showTip(long: Boolean = false) = showTip(this, long)
/**
 * mask is accepted and dropped; only res and long reach the two-argument showResToast.
 */
fun showResToast(res: Int, long: Boolean, mask: Int) = showResToast(res, long)
