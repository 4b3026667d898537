/*
 * Holds one user's timeline feeds in LiveData, along with the paging cursor nextPage. The refresh
 * and load-more coroutines call doRealRefresh, which fetches page nextPage + 1 and then replaces
 * or extends the list, skipping ids that are already present. Like changes go through updateLiked,
 * which calls setLiked only when the state differs. Each update publishes a new list copy and
 * never mutates the list observers already hold.
 */
package app.user.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.discover.feeds.FeedsApi
import app.discover.feeds.copy
import app.message.util.addAllUniqueBy
import app.message.util.reportFailure
import app.message.util.runCatchingResult
import app.result.Result
import com.garrerix.android.features.discover.FeedsModel

class TimeLineViewModel : ViewModel() {

    @JvmField val feeds = MutableLiveData<List<FeedsModel>>()
    var nextPage = 0


    suspend fun doRealRefresh(userId: Long, isRefresh: Boolean) {
        val outcome = runCatchingResult { token ->
            FeedsApi.getApi().fetchUserFeeds(token, userId, nextPage + 1)
        }

        when (outcome) {
            is Result.Success -> {
                val response = outcome.value
                // A refresh starts from an empty list, so old feeds are dropped; load-more copies
                // the current list, or starts empty when nothing has loaded yet.
                val mergedFeeds = if (isRefresh) mutableListOf() else (feeds.value?.toMutableList() ?: mutableListOf())
                mergedFeeds.addAllUniqueBy(response.list ?: emptyList(), FeedIdSelector)
                feeds.value = mergedFeeds.toList()
                if (!response.hasMore()) {
                    nextPage = response.page
                }
            }


            is Result.Failure -> {
                outcome.error.reportFailure()
            }
        }
    }

    /** The like state the picture gallery hands back: counted only when it differs from the list's. */
    fun updateLiked(feedId: Long, liked: Boolean) {
        // When no feed has this id, the lookup yields null, which never equals liked, so setLiked
        // still runs but finds nothing to change.
        if (feeds.value?.find { it.id == feedId }?.isLike != liked) setLiked(feedId, liked)
    }

    fun setLiked(feedId: Long, liked: Boolean) {
        val currentFeeds = feeds.value?.toMutableList() ?: mutableListOf()
        currentFeeds.firstOrNull { it.id == feedId }?.let { targetFeed ->
            val replacementIndex = currentFeeds.indexOf(targetFeed)
            // Unliking is clamped at zero, so a total of 0 stays 0 and never becomes -1.
            val updatedLikeTotal = if (liked) {
                targetFeed.likeTotal + 1
            } else {
                (targetFeed.likeTotal - 1).coerceAtLeast(0)
            }

            val updatedFeed = targetFeed.copy(isLike = liked, likeTotal = updatedLikeTotal)
            currentFeeds[replacementIndex] = updatedFeed
            feeds.value = currentFeeds.toList()
        }
    }
}
