package app.chat.session4

import app.navigation.NavigationHost
import app.navigation.base.BaseFragment2

/** The navigation host under the name the chat list's click handlers call. */
fun BaseFragment2.getHostActivity(): NavigationHost = navigationHost

/** Runs a charge block (ChargeVipCoroutine's block form) in a scope of its own and answers its result. */
suspend fun <T> (suspend kotlinx.coroutines.CoroutineScope.() -> T).runScopedCoroutine(): T =
    kotlinx.coroutines.coroutineScope(this)

/** Runs [onSuccess] with the value of a successful result (a failure does nothing). */
inline fun <T> app.result.Result<T>.fold(onSuccess: (T) -> Unit) {
    if (this is app.result.Result.Success) onSuccess(value)
}
