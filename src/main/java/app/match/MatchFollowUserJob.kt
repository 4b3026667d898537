/*
 * Opens the chosen user's profile through the fragment's navigation host, inside runGuarded; the
 * class is a suspend CoroutineScope receiver whose invoke just calls run.
 */
package app.match

import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import pub.fury.im.features.user.UserInfo

/**
 * 关注页的用户操作任务：在 runGuarded 中对所选用户调用 AppUtils.requestUserAction。
 */
internal class MatchFollowUserJob(
    private val page: MatchRequestHandler,
    private val user: UserInfo
) : suspend CoroutineScope.() -> Unit {
    constructor(page: MatchRequestHandler, user: UserInfo, completion: Continuation<*>?) : this(page, user)
    override suspend fun invoke(scope: CoroutineScope) = run()
    /**
     * Maps page on the handler to its fragment, so page.page below is that fragment.
     */
    private val MatchRequestHandler.page get() = fragment

    suspend fun run() {
        val activity = page.page.requireActivity()
        AppUtils.runGuarded(activity, 33) {
            val navigator = page.page.navigationHost
            AppUtils.openUser(navigator, user.id.toLong())
        }
    }
}
