/*
 * A coroutine block, usable as suspend CoroutineScope.() -> Unit, that opens the "user"
 * destination for targetUser with source "recommend" through the match fragment's state holder.
 * When that screen reports "action_sayhi", it calls the view model's sayHi with user.userId.
 */
package app.match

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.features.user.UserInfo
import app.util.AppUtils.runGuardedDefault

class RecommendSayHiTask(
    private val host: UserInfoDetailHandler,
    private val user: UserInfo,
    private val targetUser: UserInfo
) : suspend CoroutineScope.() -> Unit {
    /**
     * The completion argument is ignored; this builds the same task as the primary constructor.
     */
    constructor(host: UserInfoDetailHandler, user: UserInfo, targetUser: UserInfo, completion: Continuation<*>?) : this(host, user, targetUser)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // requireActivity throws if the fragment is detached, before the guarded block is entered.
        runGuardedDefault(host.matchFragment.requireActivity(), 39) {
            host.matchFragment.stateHolder.let { safeHolder ->
                val payload = mapOf("userInfo" to targetUser, "source" to "recommend")
                safeHolder.navigateWithCallback("user", payload) { action: String? ->
                    if (action == "action_sayhi") {
                        host.matchFragment.viewModel.sayHi(user.userId)
                    }
                }
            }
        }
    }
}
