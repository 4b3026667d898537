/*
 * Wraps a route action as a suspend lambda on CoroutineScope, so an instance can be handed
 * straight to a coroutine builder. Running it passes action and target to AppUtils.handleRoute
 * inside AppUtils.runGuarded for the page's activity.
 */
package app.match

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import app.navigation.NavigationHost
import app.util.AppUtils
import com.garrerix.android.features.home.MainActivity

class BroadcastTapAction(private val page: MatchPage, private val action: String, private val target: NavigationHost) : suspend CoroutineScope.() -> Unit {
    constructor(page: MatchPage, action: String, target: NavigationHost, completion: Continuation<*>?) : this(page, action, target)
    /**
     * The scope receiver is ignored, and both entry points run the same body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        AppUtils.runGuarded(page.requireActivity(), 36) {
            AppUtils.handleRoute(action, target, page.requireActivity() as? MainActivity)
        }
    }
}
