/*
 * Sends a like or unlike request for one feed and updates the view model's like state only when no
 * failure comes back. On failure, the failure's message, if it has one, is shown as a tip.
 */
package app.discover.feeds

import app.message.util.safeRequest
import app.message.util.showTip

class DiscoverThumbUpJob(
    private val viewModel: DiscoverRecommendViewModel,
    private val like: Boolean,
    private val feedId: Long,
) {
    suspend operator fun invoke() {
        val result = if (!like) {
            safeRequest { sid -> FeedsApi.getApi().unlikeFeed(sid, feedId) }
        } else {
            safeRequest { sid -> FeedsApi.getApi().likeFeed(sid, feedId) }
        }
        val failure = result.toPair().first
        if (failure != null) {
            failure.message?.let { showTip(it) }
            return
        }
        viewModel.toggleLike(feedId, like)
    }
}
