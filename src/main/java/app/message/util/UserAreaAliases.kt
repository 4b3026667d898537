@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import androidx.fragment.app.Fragment
import app.navigation.NavigationHost

// Helpers under the names the user page, report, remark and relationship code calls them by (one-line delegates).

/** Closes [fragment] (a page or modal) without a result. */
fun NavigationHost.showFragment(fragment: Fragment) = attachFragment(fragment, null)

/** safeRequest under the name the relationship lists call it by. */
suspend fun <T> awaitOutcome(block: suspend (sid: String) -> retrofit2.Call<app.net.ApiResponse<T>>): app.result.Result<T> = safeRequest(block)
