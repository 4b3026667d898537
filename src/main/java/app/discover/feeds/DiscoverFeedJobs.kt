package app.discover.feeds

import app.common.TTLayoutConfig
import com.garrerix.android.core.AdsItem
import com.garrerix.android.features.discover.FeedsModel
import com.garrerix.android.features.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import pub.fury.im.features.user.UserInfo

/** A banner of the recommend feed tapped (AdsItemHandler): its link opens as the discover page's ad does. */
class DiscoverAdsClickCoroutine(private val handler: AdsItemHandler, private val item: AdsItem, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        TTLayoutConfig.onFabClick(handler.fragment.activity as? MainActivity, item.clickUrl)
}

/** A feed's thumb tapped (FeedStateHandler): like or unlike it on the server, then in the list. */
class RecommendFeedCoroutine(private val handler: FeedStateHandler, private val feed: FeedsModel, private val like: Boolean,
                             completion: Continuation<*>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DiscoverThumbUpJob(handler.fragment.viewModel, like, feed.id)()
}

/** The feed page a handler of its controller belongs to, as the tasks name it. */
internal val FeedClickHandler.owner: DiscoverFeedFragment get() = fragment
internal val UserProfileOpener.owner: DiscoverFeedFragment get() = fragment

/** The coroutine FeedClickHandler launches: [RecommendFeedTask] of [feed]. */
class RecommendFeedTask(private val handler: FeedClickHandler, private val feed: FeedsModel, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RecommendFeedTask(handler, feed)
}

/** The coroutine UserProfileOpener launches: [SayHiTask] of [receiver] (the author tapped). */
class SayHiTask(private val holder: UserProfileOpener, private val sender: UserInfo, private val receiver: UserInfo,
                completion: Continuation<*>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SayHiTask(holder, sender, receiver)
}

internal val UserInfoFeedHandler.page: DiscoverFeedFragment get() = fragment
internal val NearbyPermissionPrompt.page: DiscoverFeedFragment get() = fragment
internal val LocationPermissionCallback.owner: NearbyPermissionPrompt get() = prompt
internal val LocationPermissionCallback.user: UserInfo get() = userInfo
internal fun DiscoverFeedFragment.viewModelOf(): DiscoverRecommendViewModel = viewModel

/** The discover tab page under the name its ad listener uses. */
typealias DiscoverPage = DiscoverFragment

/** The coroutine LocationHandler starts on the picture gallery: [sayHiCoroutine] from [location]. */
class SayHiCoroutine(private val handler: LocationHandler, private val location: android.location.Location?,
                     completion: Continuation<*>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sayHiCoroutine(handler, location)
}

internal val LocationHandler.presenter: FeedImageGalleryPage get() = page

/** The picture gallery's names: the feed API, its say-hi button's listener. */
typealias FeedApi = FeedsApi
typealias SayHiClickListener = ThrottledClickListener
