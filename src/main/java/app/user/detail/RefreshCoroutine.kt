/*
 * Resets nextPage to 0 so that doRealRefresh asks for page 1 and replaces the whole list.
 */
package app.user.detail

class RefreshCoroutine(
    private val viewModel: TimeLineViewModel,
    private val userId: Long
) {
    suspend fun execute() {
        viewModel.run {
            nextPage = 0
            doRealRefresh(userId, isRefresh = true)
        }
    }
}
