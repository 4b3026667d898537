/*
 * Reloads friends from the start; zeroing page first makes the request fetch page 1.
 */
package app.relationship

class FriendViewModelRefresh(private val viewModel: FriendViewModel) {

    suspend operator fun invoke() {
        viewModel.page = 0
        viewModel.doRealRefresh(true)
    }
}
