/*
 * Appends the next page of friends through the view model's non-refreshing load.
 */
package app.relationship

class FriendViewModelLoadMore(private val viewModel: FriendViewModel) {

    suspend operator fun invoke() {
        viewModel.doRealRefresh(false)
    }
}
