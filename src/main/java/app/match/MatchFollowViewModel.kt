/*
 * Keeps a paged follow list in LiveData. doRealRefresh requests page pageIndex + 1; a refresh
 * replaces users, and a load-more appends only entries whose id is not yet listed. Failures go to
 * error and are reported, and markUser sets one user's isLike in a copied list.
 */
package app.match

import app.result.Result
import androidx.lifecycle.MutableLiveData
import app.message.util.addAllUniqueBy
import app.message.util.callSafely
import app.message.util.reportFailure
import pub.fury.im.features.user.CityUserInfoPageResp
import pub.fury.im.features.user.UserInfo
import pub.fury.lib.meta.Failure

class MatchFollowViewModel {
    var pageIndex = 0

    val users = MutableLiveData<List<UserInfo>?>()
    val error = MutableLiveData<Failure?>()
    @JvmField val errorLiveData = error

    /**
     * Assigns LiveData values directly, so it must be called on the main thread.
     */
    suspend fun doRealRefresh(isRefresh: Boolean) {
        val result = callSafely { MatchApi.get().fetchFollowList(it, pageIndex + 1) }
        if (result is Result.Success) {
            val resp = result.value as CityUserInfoPageResp
            error.value = null
            val newList = ArrayList<UserInfo>()
            if (isRefresh) {
                resp.userList?.let { newList.addAll(it) }
            } else {
                val current = users.value ?: emptyList()
                newList.addAll(current)
                newList.addAllUniqueBy(
                    resp.userList ?: emptyList(),
                ) { it.id }
            }
            users.value = newList
            // An incomplete response keeps pageIndex, so the next call requests that page again;
            // otherwise pageIndex becomes the page the server reports.
            if (!resp.isIncomplete()) pageIndex = resp.page
        }

        if (result is Result.Failure) {
            val fail = result.failure
            error.value = fail
            fail.reportFailure()
        }
    }

    fun markUser(userId: Long) {
        val liked = users.value?.toMutableList() ?: ArrayList()
        val applied = liked.firstOrNull { it.id == userId }
        if (applied == null) return
        liked[liked.indexOf(applied)] = applied.copy(
            isLike = true,
        )
        users.postValue(liked.toList())
    }
}
