package app.profile.edit

/**
 * 关注列表刷新
 */
internal suspend fun followRefreshCoroutine(viewModel: UserViewModel) {
    // pageIndex is zeroed before fetching, so a refresh starts from page zero.
    viewModel.repository.pageIndex = 0
    viewModel.repository.doRealRefresh(reset = true)
}
