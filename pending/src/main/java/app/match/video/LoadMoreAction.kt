package app.match.video

class LoadMoreAction(private val viewModel: VideoMatchHistoryViewModel) {
    /**
     * Passes false, so new records append to the current list instead of replacing it.
     */
    suspend operator fun invoke() {
        viewModel.doRealRefresh(false)
    }
}
