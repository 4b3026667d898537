/*
 * Suspending job that, in the owner activity's runGuarded block, gets Chat2ListPage navigation for
 * the owner and navigates to "user", passing the whole UserInfo under "userInfo".
 */
package app.relationship

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import pub.fury.im.features.user.UserInfo

internal class ILikeListOpenChatJob(
    private val controller: UserSaveAction,
    private val user: UserInfo,
) : suspend CoroutineScope.() -> Unit {
    constructor(controller: UserSaveAction, user: UserInfo, completion: Continuation<*>?) : this(controller, user)

    /**
     * The scope receiver is unused; both invoke forms run the same body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        controller.owner.activity.runGuarded(39) {
            val adapter = Chat2ListPage.navigationOf(controller.owner)
            adapter.navigateTo(
                "user",
                mapOf("userInfo" to user),
            )
        }
    }
}
