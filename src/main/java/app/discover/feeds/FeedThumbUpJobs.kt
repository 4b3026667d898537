package app.discover.feeds

import app.navigation.NavigationHost
import app.util.AppUtils
import com.garrerix.android.features.discover.FeedsThumbUpModel
import com.garrerix.android.features.discover.FeedsThumbUpResp
import core.lib.coroutine.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.features.user.UserInfo
import kotlin.coroutines.Continuation

// The "who liked my feeds" page's (FeedThumbUpPage) jobs as its Java handlers start them, and the names they use.

/** ThumbUpViewModel's load: [FeedsRefreshJob] (a refresh from the first page, or the next page). */
class LoadThumbUpsBlock(private val viewModel: ThumbUpViewModel, private val refresh: Boolean, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FeedsRefreshJob(viewModel, refresh)()
}

/** A row's say-hi, once the location is known ([ThumbUpLocationTask]). */
class ThumbUpLocationTask(private val holder: LocationMatchHandler, private val location: android.location.Location?,
                          completion: Continuation<*>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ThumbUpLocationTask(holder, location)
}

/** A row tapped: the user's page ([ThumbUpUserTask]). */
class ThumbUpUserTask(private val holder: UserInfoActionHandler, private val target: UserInfo, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ThumbUpUserTask(holder, target)
}

/** A row's chat button (said hi already): the chat with the user. */
class ThumbUpUserCoroutine(private val handler: UserInfoLaunchHandler, private val user: UserInfo, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        AppUtils.tryNavTo(handler.page.activity, 33) { AppUtils.startChat(handler.page.navigationHost, user.userId) }
}

internal val LocationMatchHandler.owner: LocationPermissionPrompt get() = prompt
internal val LocationPermissionPrompt.owner: FeedThumbUpPage get() = page
internal val LocationMatchHandler.user: UserInfo get() = userInfo
internal val UserInfoActionHandler.owner: FeedThumbUpPage get() = page
internal fun FeedThumbUpPage.viewModelOf(): ThumbUpViewModel = viewModel
internal fun getListContext(page: FeedThumbUpPage): NavigationHost = page.navigationHost
internal val ApiDispatcher: CoroutineDispatcher get() = AppDispatchers.io
operator fun FeedsThumbUpResp.component1(): List<FeedsThumbUpModel>? = list
