/*
 * Opens the user screen for userInfo through the follow page's adapter inside runGuarded. When
 * that screen reports back "action_sayhi", the follow page's view model is asked to greet user.
 * Any other callback result is ignored.
 */
package app.relationship

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import pub.fury.im.features.user.UserInfo

class FollowSayHi(
    private val page: UserNavigateAction,
    private val user: UserInfo,
    private val userInfo: UserInfo,
) : suspend CoroutineScope.() -> Unit {
    constructor(page: UserNavigateAction, user: UserInfo, userInfo: UserInfo, completion: Continuation<*>?) : this(page, user, userInfo)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        runGuarded(this@FollowSayHi.page.fragment.activity, index = 39) {
            FollowPage.getAdapter(this@FollowSayHi.page.fragment).navigate(
                "user", mapOf(
                    "userInfo" to this@FollowSayHi.userInfo,
                    "source" to "city"
                ), cb = fn@{ result ->
                    if (result != "action_sayhi") {
                        return@fn
                    }
                    // Greets by user.userId, which comes from a separate argument from the
                    // userInfo passed to the opened screen.
                    FollowPage.getViewModel(this@FollowSayHi.page.fragment).onSayHi(this@FollowSayHi.user.userId)
                }
            )
        }
    }
}
