/*
 * Deletes a feed on the server and, on success, removes it by id from the view model's list; a
 * failure is only reported. The list goes out through postValue, so observers receive it later on
 * the main thread. If the id is not in the list, the unchanged copy is still posted.
 */
package app.user.detail

import app.discover.feeds.FeedsApi
import app.message.util.reportFailure
import app.message.util.runCatchingResult
import app.result.Result
import com.garrerix.android.features.discover.FeedsModel

class TimelineDeleteCoroutine(
    private val viewModel: TimeLineViewModel,
    private val feed: FeedsModel
) {
    suspend fun execute() {
        val outcome = runCatchingResult { token ->
            FeedsApi.getApi().removeFeed(token, feed.id)
        }

        when (outcome) {
            is Result.Success -> {
                val currentFeeds = viewModel.feeds.value?.toMutableList() ?: mutableListOf()
                val feedIndex = currentFeeds.indexOfFirst { it.id == feed.id }
                if (feedIndex >= 0) {
                    currentFeeds.removeAt(feedIndex)
                }
                viewModel.feeds.postValue(currentFeeds)
            }


            is Result.Failure -> {
                outcome.error.reportFailure()
            }
        }
    }
}
