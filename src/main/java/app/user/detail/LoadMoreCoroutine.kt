/*
 * Loads the next page of one user's feeds and appends it to the view model's list.
 */
package app.user.detail

class LoadMoreCoroutine(
    private val viewModel: TimeLineViewModel,
    private val userId: Long
) {
    suspend fun execute() {
        viewModel.doRealRefresh(userId, isRefresh = false)
    }
}
