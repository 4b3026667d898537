/*
 * Keeps the like-list users, the last failure and the last complete page index. doRealRefresh
 * fetches page pageIndex + 1, replaces or extends users, and only advances pageIndex after a
 * complete page, so an incomplete page is fetched again next time.
 */
package app.relationship

import app.features.relationship.RelationshipApi
import app.message.util.addAllUniqueBy
import app.message.util.awaitOutcome
import app.message.util.reportFailure

import app.result.Result
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import pub.fury.im.features.user.UserInfo
import pub.fury.lib.meta.Failure

class ILikeViewModel : ViewModel() {
    var pageIndex = 0
    val users = MutableLiveData<List<UserInfo>>()
    val failure = MutableLiveData<Failure?>()

    /**
     * When fl is true the list is replaced; when it is false, current users are kept and the new
     * page is merged in by userId.
     */
    suspend fun doRealRefresh(fl: Boolean) {
        val res = awaitOutcome { token ->
            RelationshipApi.fetchInstance().getLikeList(token, pageIndex + 1)
        }
        val success = res as? Result.Success
        if (success != null) {
            val resp = success.data
            val showUsers = ArrayList<UserInfo>()
            if (fl) {
                showUsers.addAll(resp.userList ?: arrayListOf())
            } else {
                showUsers.addAll(users.value ?: emptyList())
                showUsers.addAllUniqueBy(resp.userList ?: emptyList()) { it.userId }
            }

            // Unlike postValue, setValue must run on the main thread, so users updates
            // synchronously while failure is posted.
            users.setValue(showUsers)
            failure.postValue(null)
            if (!resp.isIncomplete()) {
                pageIndex = resp.pageIndex
            }
        }


        val error = res as? Result.Failure
        if (error != null) {
            val err = error.failure
            failure.postValue(err)
            err.reportFailure()
        }

    }
}
