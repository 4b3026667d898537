/*
 * Wraps the view model's append-mode fetch as a suspend function and as a coroutine body that
 * launchers can pass to launch.
 */
package app.discover.feeds

internal suspend fun loadMoreTask(viewModel: DiscoverRecommendViewModel) {
    viewModel.doRealRefresh(false)
}

/** The coroutine DiscoverFeedFragment.onLoadMore launches: [loadMoreTask] of [viewModel]. */
class LoadMoreTask(private val viewModel: DiscoverRecommendViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadMoreTask(viewModel)
}
