package app.match.human

import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.features.user.UserInfo
import kotlin.coroutines.Continuation

/** Opens the page of the user of the tapped card (route user), behind the user-page gate (39). */
class MatchDetailPage(private val handler: MatchUserSelectHandler, private val userInfo: UserInfo) : suspend CoroutineScope.() -> Unit {
    constructor(handler: MatchUserSelectHandler, userInfo: UserInfo, completion: Continuation<*>?) : this(handler, userInfo)

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = handler.fragment
        AppUtils.tryNavTo(fragment.requireActivity(), 39) {
            fragment.navigationHost.navigate("user", mapOf("userInfo" to userInfo, "source" to "humanMatch"))
        }
    }
}
