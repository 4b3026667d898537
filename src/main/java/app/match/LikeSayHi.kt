/*
 * Opens the user page for one user and, if that page reports a say-hi back, updates that user's
 * like state in MatchFragment3's view model. The class is itself a suspending block with a
 * CoroutineScope receiver, so a coroutine builder can run it directly.
 */
package app.match

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

class LikeSayHi(
    private val owner: ItemClickHandler,
    private val userInfo: UserInfo,
    private val flag: Boolean
) : suspend CoroutineScope.() -> Unit {
    constructor(owner: ItemClickHandler, userInfo: UserInfo, flag: Boolean, completion: Continuation<*>?) : this(owner, userInfo, flag)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        AppUtils.runGuarded(owner.fragment.requireActivity(), 39) {
            MatchFragment3.baseOf(owner.fragment)
                .navigateWithCallback(
                    "user",
                    mapOf("userInfo" to userInfo),
                    callback = { action: String? ->
                        if (action == "action_sayhi") {
                            MatchFragment3.matchViewModelOf(owner.fragment)
                                .updateLikeState(userId = userInfo.userId, recommend = flag)
                        }
                    }
                )
        }
    }
}
