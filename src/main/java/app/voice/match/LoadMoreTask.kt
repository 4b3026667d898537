/*
 * Loads the next history page, appending to the records already shown.
 */
package app.voice.match

class LoadMoreTask(private val viewModel: MatchHistoryViewModel) {
    suspend fun run() {
        viewModel.doRealRefresh(false)
    }
}
