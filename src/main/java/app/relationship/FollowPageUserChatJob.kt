/*
 * Suspending job that, in the owner activity's runGuarded block, gets the follow page's adapter
 * for the controller's owner and opens a chat by the user's uid.
 */
package app.relationship

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import pub.fury.im.features.user.UserInfo

internal class FollowPageUserChatJob(
    private val controller: UserSayHiAction,
    private val user: UserInfo,
) : suspend CoroutineScope.() -> Unit {
    /**
     * The completion argument is ignored; this only forwards controller and user.
     */
    constructor(controller: UserSayHiAction, user: UserInfo, completion: Continuation<*>?) : this(controller, user)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        controller.owner.activity.runGuarded(33) {
            val adapter = FollowPage.getAdapter(controller.owner)
            val targetUid = user.uid
            adapter.openChat(targetUid)
        }
    }
}
