/*
 * A coroutine block that starts a chat with user.userId through AppUtils.startChat, passing the
 * match fragment's state holder, inside runGuardedDefault.
 */
package app.match

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.features.user.UserInfo
import app.util.AppUtils
import app.util.AppUtils.runGuardedDefault

class RecommendVisitTask(
    private val host: UserInfoLaunchHandler,
    private val user: UserInfo
) : suspend CoroutineScope.() -> Unit {
    /**
     * The completion argument is ignored.
     */
    constructor(host: UserInfoLaunchHandler, user: UserInfo, completion: Continuation<*>?) : this(host, user)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // requireActivity throws if the fragment is detached.
        runGuardedDefault(host.matchFragment.requireActivity(), 33) {
            host.matchFragment.stateHolder.let { safeHolder ->
                AppUtils.startChat(safeHolder, user.userId)
            }
        }
    }
}
