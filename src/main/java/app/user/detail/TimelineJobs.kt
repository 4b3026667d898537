package app.user.detail

import androidx.lifecycle.viewModelScope
import com.garrerix.android.features.discover.FeedsModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import pub.fury.im.features.user.UserInfo

/** The coroutines the user timeline's Java parts launch, under the names they use. */
class RefreshFeedsCoroutine(private val viewModel: TimeLineViewModel, private val userId: Long, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RefreshCoroutine(viewModel, userId).execute()
}

class LoadMoreFeedsCoroutine(private val viewModel: TimeLineViewModel, private val userId: Long, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadMoreCoroutine(viewModel, userId).execute()
}

/** The author of a feed tapped (UserInfoChatHandler): open the user's page. */
class UserInfoChatCoroutine(private val handler: UserInfoChatHandler, private val info: UserInfo, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UserTimelineLoadCoroutine(handler, info).execute()
}

/** The say-hi of a feed tapped (UserInfoClickHandler): sent with the location, if the user allows it. */
class UserInfoClickCoroutine(private val handler: UserInfoClickHandler, private val info: UserInfo, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requestLocationPermission(handler, handler.context, info)
}

/** The own feed's popup menu tapped (DebouncedClickListener): delete the feed once confirmed. */
class FeedPopupMenuAction(private val page: DiscoverFeedFragment, private val feed: FeedsModel, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UserTimelineDeleteJob(page, feed)()
}

/** Like or unlike [feedId] on the server, then in the list (ThumbUpCoroutine.kt's [thumbUp]). */
class ThumbUpCoroutine(private val viewModel: TimeLineViewModel, private val liked: Boolean, private val feedId: Long) {
    suspend fun execute() = viewModel.thumbUp(liked, feedId)
}

/** Applied to the refresh layout whenever a list arrives: the running refresh and load-more end. */
object RefreshStateConfigurer : (SmartRefreshLayout) -> Unit {
    override fun invoke(layout: SmartRefreshLayout) {
        layout.finishRefresh()
        layout.finishLoadMore()
    }
}

/** A request's failure, null when it succeeded: `unwrap().value` as ThumbUpCoroutine.kt reads it. */
internal class Unwrapped(val value: pub.fury.lib.meta.Failure?)
internal fun app.result.Result<*>.unwrap() = Unwrapped(failureOrNull())

/** The spellings the timeline's parts call. */
internal fun DiscoverFeedFragment.requireViewModel(): TimeLineViewModel = viewModel
internal val DiscoverFeedFragment.onFinished: (() -> Unit)? get() = onSayHiAction
internal fun TimeLineViewModel.bindLifecycle(): CoroutineScope = viewModelScope

/** The user page's timeline tab under the name UserPage uses. */
typealias UserTimelineFragment = app.main.client.feature.user.UserTimelineFragment
