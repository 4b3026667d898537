/*
 * Calls the view model's doRealRefresh with false when run.
 */
package app.callrecord

class OnLoadMoreCoroutine(
    private val viewModel: CallRecordViewModel
) {
    suspend fun invokeSuspend() {
        viewModel.doRealRefresh(false)
    }
}
