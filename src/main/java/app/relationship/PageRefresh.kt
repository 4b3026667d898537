package app.relationship

/** Reloads (first page, replacing the list) or loads the next page of a relationship list's view model. */
object PageRefresh {
    suspend fun refresh(viewModel: ILikeViewModel, refresh: Boolean) =
        if (refresh) ILikeRefresh(viewModel)() else ILikeLoadMore(viewModel)()

    suspend fun refresh(viewModel: UserListViewModel, refresh: Boolean) {
        if (refresh) viewModel.page = 0
        FollowRefresh(viewModel, refresh).invoke()
    }
}
