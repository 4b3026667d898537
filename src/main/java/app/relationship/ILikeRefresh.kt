/*
 * Resets pageIndex so the reload fetches page 1 and replaces the list.
 */
package app.relationship

class ILikeRefresh(
    private val viewModel: ILikeViewModel
) {
    suspend operator fun invoke() {
        viewModel.pageIndex = 0
        viewModel.doRealRefresh(true)
    }
}
