/*
 * Loads a location-based paged user list from MatchApi and publishes it in uiState as LikeData,
 * together with a recommended-users list and a flag, while fetch errors go to failure. refresh
 * resets the page counter and replaces the list; loadMore and LoadMoreTask keep the counter and
 * append. Both paths reach doRealRefresh, which asks for currentPage + 1 and advances the counter
 * only when a full page comes back. updateLikeState builds new lists, so each change reaches
 * observers as a fresh LikeData.
 */
package app.match

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.message.util.withFetchContext
import app.message.util.addAllUniqueBy
import app.message.util.reportFailure
import app.result.Result
import kotlinx.coroutines.launch
import pub.fury.im.features.user.UserInfo
import pub.fury.lib.meta.Failure

class LikeViewModel : ViewModel() {
    @JvmField val uiState = MutableLiveData(LikeData())
    @JvmField val failure = MutableLiveData<Failure>()
    /**
     * Last page received in full; zero means none yet, so the next fetch asks for page 1.
     */
    private var currentPage = 0

    fun refresh(latitude: String, longitude: String) {
        viewModelScope.launch {
            currentPage = 0
            doRealRefresh(refresh = true, latitude, longitude)
        }
    }

    suspend fun doRealRefresh(
        refresh: Boolean,
        latitude: String,
        longitude: String
    ) {
        val result = withFetchContext {
            MatchApi.get().fetchLikeList(it, currentPage + 1, latitude, longitude)
        }

        when (result) {
            is Result.Success -> {
                failure.value = null
                val resp = result.data
                // Recommendations are taken only from the first page, so later pages leave them as
                // they are.
                if (resp.page == 1) {
                    uiState.value = uiState.value?.copy(recommends = resp.recommendedUsers)
                }
                val size = resp.users?.size ?: 0
                // A short page turns recommendations on: with limit 20 and 7 users the flag is
                // true, and null users count as 0.
                uiState.value = uiState.value?.copy(shouldShowRecommend = size < resp.limit)

                val likes = mutableListOf<UserInfo>().apply {
                    if (refresh) {
                        addAll(resp.users ?: emptyList())
                    } else {
                        // Appending keeps the earlier likes first and then adds the new users,
                        // keyed on userId.
                        addAll(uiState.value?.likes ?: emptyList())
                        addAllUniqueBy(resp.users ?: emptyList()) { it.userId }
                    }
                }
                uiState.value = uiState.value?.copy(likes = likes)
                // Advance to the returned page only when it came back full
                if (size == resp.limit) {
                    // With currentPage 2 and page 3 returning 12 of 20, the counter stays 2, so
                    // the next loadMore asks for page 3 again.
                    currentPage = resp.page
                }
            }

            is Result.Failure -> {
                // The failure stays set until a later success clears it.
                failure.value = result.failure
                result.failure.reportFailure()
            }
        }
    }

    /**
     * Only ever sets isLike to true; recommend selects which list is edited, and an unknown userId
     * changes nothing.
     */
    fun updateLikeState(userId: Long, recommend: Boolean) {
        if (recommend) {
            val recommends = uiState.value?.recommends ?: emptyList<UserInfo>()
            val list = recommends.toMutableList()
            val user = list.find { it.userId == userId }
            if (null != user) {
                val index = list.indexOf(user)
                list[index] = user.copy(isLike = true)
                uiState.value = uiState.value?.copy(recommends = list.toList())
            }
        } else {
            val likes = uiState.value?.likes ?: emptyList<UserInfo>()
            val list = likes.toMutableList()
            val user = list.find { it.userId == userId }
            if (null != user) {
                val index = list.indexOf(user)
                list[index] = user.copy(isLike = true)
                uiState.value = uiState.value?.copy(likes = list.toList())
            }
        }
    }

    fun loadMore(latitude: String, longitude: String) {
        viewModelScope.launch {
            doRealRefresh(refresh = false, latitude, longitude)
        }
    }
}

/** LikeData's copy with the fields named (the Java class has only its constructor). */
fun LikeData.copy(
    likes: List<UserInfo>? = this.likes,
    recommends: List<UserInfo>? = this.recommends,
    shouldShowRecommend: Boolean = this.shouldShowRecommend
) = LikeData(likes, recommends, shouldShowRecommend)
