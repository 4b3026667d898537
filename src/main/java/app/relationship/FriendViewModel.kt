package app.relationship

import app.message.util.safeRequest
import app.result.Result
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.features.relationship.RelationshipApi
import app.message.util.addAllUniqueBy
import app.message.util.reportFailure
import pub.fury.im.features.user.UserInfo
import pub.fury.lib.meta.Failure

class FriendViewModel : ViewModel() {
    var page: Int = 0
    val users = MutableLiveData<List<UserInfo>>()
    val failure = MutableLiveData<Failure>()

    suspend fun doRealRefresh(refresh: Boolean) {
        // The request asks for page + 1, so page 0 fetches page 1.
        val result = safeRequest { RelationshipApi.fetchInstance().getFriends(it, page + 1) }
        if (result is Result.Success) {
            val resp = result.value
            // A success clears any earlier failure.
            failure.value = null
            val list = ArrayList<UserInfo>()
            // A refresh replaces the list, otherwise only users not yet shown are appended.
            if (refresh) {
                list.addAll(resp.users ?: emptyList())
            } else {
                list.addAll(users.value ?: emptyList())
                // Users already shown are skipped by uid, so overlapping pages add no duplicates.
                list.addAllUniqueBy(resp.users ?: emptyList()) { it.uid }
            }
            users.postValue(list)
            // On the last page, page stays put: after page 2 with hasNoNext, page stays 1 and the
            // next load asks for 2 again.
            if (!resp.hasNoNext) {
                page = resp.page
            }
        }
        if (result is Result.Failure) {
            val th = result.failure
            failure.value = th
            th.reportFailure()
        }
    }
}

/** The friend list's view model under the name the page declares it by. */
typealias FriendListViewModel = FriendViewModel

/** Reloads the first page (replacing the list) / appends the next page. */
suspend fun FriendViewModel.refresh() = FriendViewModelRefresh(this)()

suspend fun FriendViewModel.loadMore() = FriendViewModelLoadMore(this)()
