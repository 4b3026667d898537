package app.relationship

import android.app.Activity
import android.content.Context
import android.location.Location
import app.home.sayhi.SourceKeys
import app.message.util.reportFailure
import app.navigation.NavigationHost
import app.navigation.base.BaseFragment2
import app.payment.paySayHi
import app.features.relationship.RelationshipApi
import app.util.AppUtils
import com.garrerix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import pub.fury.im.features.user.UserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// The tasks the relationship lists' Java actions start (`new XTask(action, user, null)`), each running the list's
// own job, and the helper names those jobs call.

class ChatLaunchTask(private val action: ChatLaunchLambda, private val user: UserInfo) : suspend CoroutineScope.() -> Unit {
    constructor(action: ChatLaunchLambda, user: UserInfo, completion: Continuation<*>?) : this(action, user)

    override suspend fun invoke(scope: CoroutineScope) = action.showUserCoroutine(user)
}

class ChatStartTask(private val action: ChatStartLambda, private val user: UserInfo) : suspend CoroutineScope.() -> Unit {
    constructor(action: ChatStartLambda, user: UserInfo, completion: Continuation<*>?) : this(action, user)

    override suspend fun invoke(scope: CoroutineScope) = action.onProfilePressed(user)
}

class UserLaunchTask(private val action: UserLaunchLambda, private val user: UserInfo) : suspend CoroutineScope.() -> Unit {
    constructor(action: UserLaunchLambda, user: UserInfo, completion: Continuation<*>?) : this(action, user)

    override suspend fun invoke(scope: CoroutineScope) = action.handleChatClick(user)
}

class FriendChatCoroutine(private val action: UserInfoHandler, private val user: UserInfo) : suspend CoroutineScope.() -> Unit {
    constructor(action: UserInfoHandler, user: UserInfo, completion: Continuation<*>?) : this(action, user)

    override suspend fun invoke(scope: CoroutineScope) = action.onChatPressed(user)
}

class FriendRequestTask(private val action: FriendRequestLambda, private val user: UserInfo) : suspend CoroutineScope.() -> Unit {
    constructor(action: FriendRequestLambda, user: UserInfo, completion: Continuation<*>?) : this(action, user)

    override suspend fun invoke(scope: CoroutineScope) = WhoLikeMePermissionCheck(action, user)(action.context)
}

class LocationMatchTask(private val action: LocationMatchLambda, private val location: Location?) : suspend CoroutineScope.() -> Unit {
    constructor(action: LocationMatchLambda, location: Location?, completion: Continuation<*>?) : this(action, location)

    override suspend fun invoke(scope: CoroutineScope) {
        updateUserLocation(action, location)
    }
}

/** The ACL gate (AppUtils.tryNavTo) in the forms the jobs call it: `activity.runGuarded(33) { }`, `runGuarded(activity, index = 39) { }`. */
internal suspend fun Activity?.runGuarded(funcId: Int, block: suspend () -> Unit) = AppUtils.tryNavTo(this, funcId, block = block)

@JvmName("runGuardedAt")
internal suspend fun runGuarded(activity: Activity?, index: Int, block: suspend () -> Unit) = AppUtils.tryNavTo(activity, index, block = block)

/** Opens the one-to-one chat with [uid] (the app's own call). */
internal suspend fun NavigationHost.openChat(uid: Long) = AppUtils.startChat(this, uid)

/** The navigation host of a list page. */
internal object Chat2ListPage {
    fun navigationOf(page: BaseFragment2): NavigationHost = page.navigationHost
}

internal suspend fun <T> awaitResults(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

internal fun Double.doubleToString(): String = toString()

internal fun Context.showToast(resId: Int) = AppUtils.showToastRes(this, resId)

internal fun showToastRes(context: Context?, resId: Int) = AppUtils.showToastRes(context, resId)

/** Says hi to [uid] from the who-likes-me list with no location, then reloads the list. */
internal suspend fun WhoLikeMeListPage.sayHi(uid: Long) {
    val result = paySayHi(uid, null, null, SourceKeys.WHO_LIKE_ME)
    result.failureOrNull()?.reportFailure()
    if (result.isSuccess) {
        showToastRes(context, R.string.send_gift_success)
        getViewModel().refresh()
    }
}

/** Opens the VIP charge for the who-likes-me list (for [uid] when a row asked) and reloads the list after it. */
internal suspend fun showChargeVip(page: WhoLikeMeListPage, uid: Long?) = WhoLikeMeChargeVipJob(page, uid)(page.requireContext())

/** Opens [path]; [cb] gets the page's result (the follow list's form of navigateWithCallback). */
internal fun NavigationHost.navigate(path: String, args: Map<String, Any?>?, cb: (Any?) -> Unit) =
    navigateWithCallback(path, args, callback = cb)

// The relationship API's calls under the names and parameter names the list view models use.
internal fun RelationshipApi.getFriends(sid: String, page: Int) = getFriendList(sid, page)

internal fun RelationshipApi.getLikeMeList(sid: String, offset: Int) = getLikeMeList(sid, offset)
