/*
 * Runs as a suspend lambda on CoroutineScope that navigates to the "user" route with info and
 * source "city", inside AppUtils.runGuarded for the owner's activity. When the returned result is
 * "action_sayhi", it asks the chat view model to say hi. Other results, null included, are
 * ignored.
 */
package app.match

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

class SameCityFollowAction(private val owner: ChatRequestHandler, private val target: UserInfo, private val info: UserInfo) : suspend CoroutineScope.() -> Unit {
    constructor(owner: ChatRequestHandler, target: UserInfo, info: UserInfo, completion: Continuation<*>?) : this(owner, target, info)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        AppUtils.runGuarded(owner.fragment.requireActivity(), 39) {
            owner.fragment.navigationHost.navigateWithCallback("user" , mapOf("userInfo" to info , "source" to "city" )) { result: String? ->
                when (result) {
                    "action_sayhi" -> {
                        // The greeting goes straight to the chat view model's sayHi, keyed by
                        // target rather than by info.
                        ChatFragment.getViewModelOf(owner.fragment).sayHi(target.userId)
                    }
                }
            }
        }
    }

    private val ChatRequestHandler.fragment get() = owner
}
