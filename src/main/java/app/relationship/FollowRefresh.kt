/*
 * Requests page viewModel.page + 1 of the follow list and posts the outcome to the view model. On
 * success the users list is either replaced (refresh) or extended, and on failure the error is
 * posted and reported. The page counter only moves forward after a complete page, so an incomplete
 * page is requested again on the next call.
 */
package app.relationship

import app.result.Result
import app.match.MatchApi
import app.message.util.addAllUniqueBy
import app.message.util.awaitOutcome
import app.message.util.reportFailure
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import pub.fury.im.features.user.UserInfo

class FollowRefresh(
    private val viewModel: UserListViewModel,
    private val refresh: Boolean,
) : suspend CoroutineScope.() -> Unit {
    constructor(viewModel: UserListViewModel, refresh: Boolean, completion: Continuation<*>?) : this(viewModel, refresh)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        val result = awaitOutcome { token ->
            MatchApi.get().fetchFollowList(token, viewModel.page + 1)
        }

        if (result is Result.Success) {
            val page = result.data
            viewModel.error.postValue(null)

            val users = ArrayList<UserInfo>()
            // A refresh discards the shown list. Otherwise existing users stay first and the
            // page's entries are merged in by userId.
            if (this@FollowRefresh.refresh) {
                users.addAll(page.userList ?: emptyList())
            } else {
                users.addAll(viewModel.users.value ?: emptyList())
                users.addAllUniqueBy(page.userList ?: emptyList()) { it.userId }
            }

            viewModel.users.postValue(users)
            if (!page.isIncomplete()) {
                // Example: page is 2, so page 3 is requested; a complete response with pageIndex 3
                // sets page to 3, and the next call asks for 4.
                viewModel.page = page.pageIndex
            }
        }

        if (result is Result.Failure) {
            val error = result.failure
            viewModel.error.postValue(error)
            error.reportFailure()
        }
    }
}
