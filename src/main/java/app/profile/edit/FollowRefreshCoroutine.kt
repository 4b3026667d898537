/*
 * Refreshes the follow list from its first page. The class wraps the function as a block that Java
 * code can launch.
 */
package app.profile.edit

/**
 * 关注列表刷新
 */
internal suspend fun followRefreshCoroutine(viewModel: UserViewModel) {
    // The page index is reset before the fetch, so the refresh always starts from page 0.
    viewModel.repository.pageIndex = 0
    viewModel.repository.doRealRefresh(true)
}

/** followRefreshCoroutine as the coroutine MatchFragment (Java) launches. */
class FollowRefreshCoroutine(private val viewModel: UserViewModel, completion: kotlin.coroutines.Continuation<*>?) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = followRefreshCoroutine(viewModel)
}
