/*
 * Starts a chat with one user from MatchFragment3's base, as a suspending block with a
 * CoroutineScope receiver, run through AppUtils.runGuarded.
 */
package app.match

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

class LikeUserLaunch(
    private val owner: UserInfoHandler,
    private val userInfo: UserInfo,
) : suspend CoroutineScope.() -> Unit {
    constructor(owner: UserInfoHandler, userInfo: UserInfo, completion: Continuation<*>?) : this(owner, userInfo)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        AppUtils.runGuarded(owner.fragment.requireActivity(), 33) {
            AppUtils.startChat(MatchFragment3.baseOf(owner.fragment),
                userInfo.userId)
        }
    }

    /**
     * Exposes the handler's `this$0` as the fragment used for requireActivity and
     * MatchFragment3.baseOf.
     */
    private val UserInfoHandler.fragment get() = `this$0`
}
