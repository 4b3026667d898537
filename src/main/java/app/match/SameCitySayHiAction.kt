/*
 * Starts a conversation with one user. Running the action calls AppUtils.startChat with the
 * owner's navigation host and target.userId inside AppUtils.runGuarded for the owner's activity.
 */
package app.match

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

class SameCitySayHiAction(private val owner: ChatDetailHandler, private val target: UserInfo) : suspend CoroutineScope.() -> Unit {
    /**
     * completion is dropped, and only owner and target are kept.
     */
    constructor(owner: ChatDetailHandler, target: UserInfo, completion: Continuation<*>?) : this(owner, target)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        AppUtils.runGuarded(owner.fragment.requireActivity(), 33) {
            // Opens the chat with target.
            AppUtils.startChat(owner.fragment.navigationHost, target.userId)
        }
    }

    private val ChatDetailHandler.fragment get() = owner
}
