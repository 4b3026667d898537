package app.discover.feeds

/**
 * Appends the next page to the current feeds without resetting the page.
 */
internal suspend fun loadMoreTask(viewModel: DiscoverRecommendViewModel) {
    viewModel.doRealRefresh(false)
}
