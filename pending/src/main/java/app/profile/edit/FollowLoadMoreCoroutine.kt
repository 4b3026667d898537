package app.profile.edit

/**
 * 关注列表加载更多
 */
internal suspend fun followLoadMoreCoroutine(viewModel: UserViewModel) {
    // Leaves pageIndex as it is and passes reset = false, unlike followRefreshCoroutine.
    viewModel.repository.doRealRefresh(reset = false)
}
