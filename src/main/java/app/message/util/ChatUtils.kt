@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.client.ClientInfoHolder
import app.debug.DebugFlags
import app.drawable.PaddingParams
import com.blankj.utilcode.util.Utils
import com.google.android.material.snackbar.Snackbar
import pub.fury.lib.meta.Failure
import java.math.BigInteger
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.toDuration
import kotlin.time.DurationUnit

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Shows the text as a toast (short, or long), on the main thread; blank text shows nothing. */
@JvmOverloads
fun showTip(message: String?, long: Boolean = false) {
    if (message.isNullOrBlank()) return
    mainHandler.post {
        Toast.makeText(Utils.getApp(), message, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}

/** Shows the string resource as a toast (short, or long). */
@JvmOverloads
fun showResToast(res: Int, long: Boolean = false) {
    showTip(Utils.getApp().getString(res), long)
}

/** Logs the failure; with [showToast] its message is also shown as a tip. */
@JvmOverloads
fun Failure.reportFailure(showToast: Boolean = false) {
    if (DebugFlags.warn) Log.w("FAILURE", "${javaClass.simpleName}: $message")
    if (showToast) showTip(message)
}

/** Shows the string resource in a snackbar on [anchor]; nothing when the anchor view is gone. */
fun showSnackbar(res: Int, anchor: View?, activity: Activity?) {
    if (anchor == null || activity == null || activity.isFinishing) return
    Snackbar.make(anchor, res, Snackbar.LENGTH_SHORT).show()
}

/** Fades the view in over [durationMs] ms. */
@JvmOverloads
fun View.fadeIn(durationMs: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(durationMs).setListener(null)
}

/** Fades the view out over [durationMs] ms, then hides it. */
@JvmOverloads
fun View.fadeOut(durationMs: Long = 300L) {
    animate().alpha(0f).setDuration(durationMs).withEndAction { visibility = View.GONE }
}

/** Calls [block] with the view, each window insets and the view's padding from before the first insets. */
fun View.applyWindowInsets(block: (View, WindowInsetsCompat, PaddingParams) -> WindowInsetsCompat) {
    val padding = PaddingParams(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> block(v, insets, padding) }
    if (ViewCompat.isAttachedToWindow(this)) ViewCompat.requestApplyInsets(this)
}

/** Adds the items whose [key] is not in the list yet (nor earlier in [items]); the list's order is kept. */
fun <T, K> MutableList<T>.addAllUniqueBy(items: List<T>, key: (T) -> K) {
    val keys = mapTo(HashSet()) { key(it) }
    for (item in items) {
        if (keys.add(key(item))) add(item)
    }
}

/** Emits [combine] of both sources' latest values whenever either changes (once this one has a value). */
@Suppress("UNCHECKED_CAST")
fun <A, B, R> LiveData<A>.combineLiveData(other: LiveData<B>, combine: (A, B) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    val update = {
        val a = value
        if (a != null) result.value = combine(a, other.value as B)
    }
    result.addSource(this) { update() }
    result.addSource(other) { update() }
    return result
}

fun <A, B> LiveData<A>.combineLiveData(other: LiveData<B>): LiveData<Pair<A, B>> = combineLiveData(other, ::Pair)

/** The query parameters of a URL or of a bare query ("a=1&b=2"), decoded. */
@JvmName("parseQueryParamsOf")
fun parseQueryParams(query: String): Map<String, String> = query.parseQueryParams()

fun String.parseQueryParams(): Map<String, String> {
    val query = substringAfter('?', this).substringBefore('#')
    val params = LinkedHashMap<String, String>()
    for (pair in query.split('&')) {
        if (pair.isEmpty()) continue
        val name = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
        params[name] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
    }
    return params
}

/** Adds this client's identity (client_id, client_version, client_product) to a web page's URL. */
fun appendClientQuery(url: String): String {
    val info = ClientInfoHolder.info
    val query = listOf("client_id" to info?.id, "client_version" to info?.version, "client_product" to info?.product)
        .joinToString("&") { (k, v) -> k + "=" + java.net.URLEncoder.encode(v.orEmpty(), "UTF-8") }
    val base = url.substringBefore('#')
    val fragment = url.substring(base.length)
    return base + (if ('?' in base) "&" else "?") + query + fragment
}

fun twoDigits(value: Int): String = if (value in 0..9) "0$value" else value.toString()

fun twoDigits(value: Long): String = if (value in 0..9) "0$value" else value.toString()

fun encodeDuration(value: Long, unit: TimeUnit): Duration = value.toDuration(DurationUnit.valueOf(unit.name))

/** A moment as "yyyy-MM-dd HH:mm:ss" (logs). */
fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))

/** A message time as the lists show it: "HH:mm" today, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
fun formatTime(context: android.content.Context, millis: Long): String {
    val now = Calendar.getInstance()
    val then = Calendar.getInstance().apply { timeInMillis = millis }
    val pattern = when {
        now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
        now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> "MM-dd HH:mm"
        else -> "HH:mm"
    }
    return SimpleDateFormat(pattern, context.resources.configuration.locales[0]).format(Date(millis))
}

/** The MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits. */
fun String.md5Hex(): String =
    BigInteger(1, MessageDigest.getInstance("MD5").digest(toByteArray())).toString(16).padStart(32, '0')
