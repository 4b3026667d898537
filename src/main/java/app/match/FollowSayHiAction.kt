/*
 * Navigates to the "user" route with info and source "city", then reacts to the callback result.
 * When the result is "action_sayhi", the match view model's greeter says hi to target. Any other
 * result, including null, does nothing.
 */
package app.match

import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import pub.fury.im.features.user.UserInfo

class FollowSayHiAction(private val owner: MatchDetailHandler, private val target: UserInfo, private val info: UserInfo) : suspend CoroutineScope.() -> Unit {
    constructor(owner: MatchDetailHandler, target: UserInfo, info: UserInfo, completion: Continuation<*>?) : this(owner, target, info)
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        AppUtils.runGuarded(owner.fragment.requireActivity(), 39) {
            owner.fragment.navigationHost.navigateWithCallback("user" , mapOf("userInfo" to info ,  "source" to "city")) { result: String? ->
                when (result) {
                    "action_sayhi" -> {
                        // target, not info, supplies the greeted userId, and the two are passed in
                        // separately.
                        MatchFragment.getViewModelOf(owner.fragment).greeter().sayHi(target.userId)
                    }
                }
            }
        }
    }
}
