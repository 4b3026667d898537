/*
 * Loads the next like-list page and appends it to the users already shown.
 */
package app.relationship

class ILikeLoadMore(
    private val viewModel: ILikeViewModel
) {
    suspend operator fun invoke() {
        viewModel.doRealRefresh(false)
    }
}
