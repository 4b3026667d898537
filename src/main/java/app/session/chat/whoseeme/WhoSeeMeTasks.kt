package app.session.chat.whoseeme

import android.location.Location
import androidx.fragment.app.Fragment
import app.navigation.NavigationHost
import app.navigation.findNavigationHost
import com.garrerix.android.features.session.chat.whoseeme.WhoSeMeResp
import com.garrerix.android.features.session.chat.whoseeme.WhoSeeMeModel
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.features.user.UserInfo
import kotlin.coroutines.Continuation

// The tasks the visitor list's Java actions start (`new XTask(action, x, null)`), each running the list's own job,
// and the names those jobs call.

class PermissionMatchTask(private val action: PermissionMatchAction, private val user: UserInfo) : suspend CoroutineScope.() -> Unit {
    constructor(action: PermissionMatchAction, user: UserInfo, completion: Continuation<*>?) : this(action, user)

    override suspend fun invoke(scope: CoroutineScope) = ProfileEventCoroutine(action, user).invokeSuspend()
}

class UserInfoMatchTask(private val action: UserInfoMatchAction, private val user: UserInfo) : suspend CoroutineScope.() -> Unit {
    constructor(action: UserInfoMatchAction, user: UserInfo, completion: Continuation<*>?) : this(action, user)

    override suspend fun invoke(scope: CoroutineScope) = UpdateVisitorCoroutine(action, user).invokeSuspend()
}

class LocationMatchTask(private val action: LocationMatchAction, private val location: Location?) : suspend CoroutineScope.() -> Unit {
    constructor(action: LocationMatchAction, location: Location?, completion: Continuation<*>?) : this(action, location)

    override suspend fun invoke(scope: CoroutineScope) = UpdateLocationCoroutine(action, location).invokeSuspend()
}

/** The navigation host of the list page. */
internal fun getFragmentState(page: Fragment): NavigationHost = findNavigationHost(page)

internal fun getViewModelOf(page: WhoSeeMeFragment): WhoSeeMeViewModel = page.getViewModel()

/** The request as the loader names its page size. */
internal fun WhoSeeMeApi.fetchVisitors(sid: String, page: Int, perpage: Int) = fetchVisitors(sid, page, limit = perpage)

/** A full page (as many visitors as asked for) moves the list on to the page after [WhoSeMeResp.page]. */
internal val WhoSeMeResp.total: Int get() = limit
internal val WhoSeMeResp.nextPage: Int get() = page

/** The visitor after a say-hi: [converted] is the user's is_say_hi (he may be chatted with now). */
internal fun UserInfo.copy(converted: Boolean) = copy(isSayHi = converted)

internal fun WhoSeeMeModel(sn: String?, userInfo: UserInfo, time: Long, viewCounts: Long) = com.garrerix.android.features.session.chat.whoseeme.WhoSeeMeModel(sn, userInfo, time, viewCounts)

/** A Java `Lazy` field's value as the charge job reads it (`page.getSessionViewModel().getValue()`). */
internal fun <T> Lazy<T>.getValue(): T = value
