/*
 * Opens the user page for recommendUser, tagged with source "recommend", and when that page
 * reports a say-hi, calls sayHi on MatchRecommendFemaleFragment's view model. It is a suspending
 * block with a CoroutineScope receiver, so a coroutine builder can run it, and both invoke forms
 * run the same body through AppUtils.runGuarded.
 */
package app.match

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

class RecommendFemaleSayHi(
    private val controller: UserInfoLauncher,
    private val userInfo: UserInfo,
    private val recommendUser: UserInfo,
) : suspend CoroutineScope.() -> Unit {
    constructor(controller: UserInfoLauncher, userInfo: UserInfo, recommendUser: UserInfo, completion: Continuation<*>?) : this(controller, userInfo, recommendUser)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        AppUtils.runGuarded(controller.scope.requireActivity(), 39) {
            MatchRecommendFemaleFragment.getStateHolder(controller.scope)
                .navigateWithCallback(
                    "user",
                    mapOf("userInfo" to recommendUser, "source" to "recommend"),
                    callback = { action: String? ->
                        if (action == "action_sayhi") {
                            // The id passed here is userInfo's, while the page opened above showed
                            // recommendUser.
                            MatchRecommendFemaleFragment.viewModelOf(controller.scope)
                                .sayHi(userInfo.userId)
                        }
                    })
        }
    }
}
