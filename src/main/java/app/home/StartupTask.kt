package app.home

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** What StartupAction starts when the newcomer's rewards pop-up closes: the newbie gift is fetched. */
class StartupTask(private val action: StartupAction, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = action.newUserRewards()
}
