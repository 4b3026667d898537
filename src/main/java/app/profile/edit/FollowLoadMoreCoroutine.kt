/*
 * Loads the next page of the follow list by asking the repository for a fetch with refresh off.
 * The class lets Java code launch this as a coroutine block.
 */
package app.profile.edit

/**
 * 关注列表加载更多
 */
internal suspend fun followLoadMoreCoroutine(viewModel: UserViewModel) {
    viewModel.repository.doRealRefresh(false)
}

/** followLoadMoreCoroutine as the coroutine MatchFragment (Java) launches. */
class FollowLoadMoreCoroutine(private val viewModel: UserViewModel, completion: kotlin.coroutines.Continuation<*>?) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = followLoadMoreCoroutine(viewModel)
}
