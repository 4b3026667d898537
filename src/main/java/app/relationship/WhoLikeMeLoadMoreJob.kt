/*
 * Loads the next page and merges it into the existing list.
 */
package app.relationship

internal class WhoLikeMeLoadMoreJob(private val viewModel: WhoLikeMeViewModel) {

    suspend operator fun invoke() {
        viewModel.fetchPage(isRefresh = false)
    }
}
