/*
 * Opens a chat with a feed user from the page's base state; invoke(scope) ignores the scope and
 * delegates to invoke().
 */
package app.discover.feeds

import app.util.AppUtils
import app.util.AppUtils.tryNavTo
import pub.fury.im.features.user.UserInfo

class RecommendUserTask(
    private val controller: UserInfoFeedHandler,
    private val user: UserInfo
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    /**
     * The continuation argument is dropped; this builds the same task as the primary constructor.
     */
    constructor(controller: UserInfoFeedHandler, user: UserInfo, completion: kotlin.coroutines.Continuation<*>?) : this(controller, user)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Opens the chat with the user in the feed's base state, inside runGuarded.
        tryNavTo(controller.page.activity, 33) {
            AppUtils.startChat(DiscoverFeedFragment.getBaseState(controller.page),
                user.uid)
        }
    }
}
