/*
 * Opens the profile of a notice's user. pageLoadCoroutine calls AppUtils.openUser with the owning
 * OnlineNoticeFragment's controller and the user's uid, inside AppUtils.runGuarded for the page's
 * activity. OpenChatJob wraps that call as a launchable CoroutineScope block.
 */
package app.online.notice

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

suspend fun pageLoadCoroutine(page: ChatClickHandler, userInfo: UserInfo) = AppUtils.runGuarded(
    page.owner.activity,
    33,
    block = { AppUtils.openUser(OnlineNoticeFragment.controllerOf(page.owner), userInfo.uid) },
)

/** [pageLoadCoroutine] as the block ChatClickHandler launches. */
class OpenChatJob(private val handler: ChatClickHandler, private val user: UserInfo) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    constructor(handler: ChatClickHandler, user: UserInfo, completion: kotlin.coroutines.Continuation<*>?) : this(handler, user)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = pageLoadCoroutine(handler, user)
}
