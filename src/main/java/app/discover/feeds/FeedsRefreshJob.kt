/*
 * Loads the next page of like users, 30 at a time, into ThumbUpViewModel. A refresh replaces the
 * list; otherwise the results are appended, skipping entries whose sn is already present. The page
 * counter moves forward only on success.
 */
package app.discover.feeds

import app.message.util.safeRequest
import app.result.Result
import app.message.util.addAllUniqueBy
import app.message.util.reportFailure
class FeedsRefreshJob(
    private val viewModel: ThumbUpViewModel,
    private val refresh: Boolean
) {
    suspend operator fun invoke() {
        // Requests page + 1, so page holds the last page loaded; for example, page 2 fetches page
        // 3 and then becomes 3.
        when (val result = safeRequest { sid ->
            FeedsApi.getApi().fetchLikeUsers(sid, viewModel.page + 1, 30)
        }) {
            is Result.Success -> {
                val (list) = result.value
                viewModel.failure.value = null
                if (refresh) {
                    viewModel.thumbUpList.value = list ?: emptyList()
                } else {
                    val merged = viewModel.thumbUpList.value?.toMutableList() ?: ArrayList()
                    merged.addAllUniqueBy(list ?: emptyList()) { it.sn }
                    viewModel.thumbUpList.value = merged.toList()
                }
                viewModel.page++
            }
            is Result.Failure -> {
                // The failure is reported and stored, while the list and page stay as they were,
                // so the next call asks for the same page again.
                result.failure.apply {
                    reportFailure()
                    viewModel.failure.value = this
                }
            }
        }
    }
}
