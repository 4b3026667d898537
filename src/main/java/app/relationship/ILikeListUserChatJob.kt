/*
 * Suspending job that, in the owner activity's runGuarded block, gets Chat2ListPage navigation for
 * the launcher's owner and opens a chat by uid only.
 */
package app.relationship

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import pub.fury.im.features.user.UserInfo

internal class ILikeListUserChatJob(
    private val controller: UserActionLauncher,
    private val user: UserInfo,
) : suspend CoroutineScope.() -> Unit {
    /**
     * Ignores completion and forwards controller and user to the primary constructor.
     */
    constructor(controller: UserActionLauncher, user: UserInfo, completion: Continuation<*>?) : this(controller, user)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        controller.owner.activity.runGuarded(33) {
            val adapter = Chat2ListPage.navigationOf(controller.owner)
            val targetUid = user.uid
            adapter.openChat(targetUid)
        }
    }
}
