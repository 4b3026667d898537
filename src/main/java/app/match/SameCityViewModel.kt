/*
 * Keeps the paged list of nearby users for a latitude and longitude, and the last fetch failure,
 * in LiveData for the screen. refresh starts again from page 1 and replaces the list, while
 * doRealRefresh with refresh false appends to it. The mark methods replace one user with a copy
 * whose isLike is true.
 */
package app.match

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.message.util.addAllUniqueBy
import app.message.util.reportFailure
import app.message.util.runInBackground
import app.result.Result
import kotlinx.coroutines.launch
import pub.fury.im.features.user.CityUserInfoPageResp
import pub.fury.im.features.user.UserInfo
import pub.fury.lib.meta.Failure

class SameCityViewModel : ViewModel() {

    /**
     * Last complete page loaded; 0 before any, so the next request asks for page 1.
     */
    private var pageIndex = 0

    @JvmField val usersLiveData = MutableLiveData<List<UserInfo>>()

    @JvmField val failureLiveData = MutableLiveData<Failure?>()

    suspend fun doRealRefresh(refresh: Boolean, latitude: String, longitude: String) {
        when (val result = runInBackground {
            MatchApi.get().fetchCityUsers(
                it,
                page = pageIndex + 1,
                latitude = latitude,
                longitude = longitude
            )
        }) {
            is Result.Success -> {
                val resp: CityUserInfoPageResp = result.value
                failureLiveData.value = null

                val users = mutableListOf<UserInfo>()
                if (refresh) {
                    users.addAll(resp.userList.orEmpty())
                } else {
                    // Starts from the users already shown and appends the fetched ones through
                    // addAllUniqueBy keyed on userId.
                    users.addAll(usersLiveData.value?.toMutableList().orEmpty())
                    users.addAllUniqueBy(
                        resp.userList.orEmpty(),
                        UserInfo::userId
                    )
                }
                usersLiveData.value = users

                // An incomplete page leaves pageIndex as it was, so the next load-more asks for
                // the same page again; e.g. with pageIndex 2 and an incomplete page 3, the next
                // call requests page 3 again.
                if (!resp.isIncomplete()) {
                    pageIndex = resp.page
                }
            }
            is Result.Failure -> {
                val failure = result.failure
                failureLiveData.value = failure
                failure.reportFailure()
            }
        }
    }

    fun refresh(latitude: String, longitude: String) {
        viewModelScope.launch {
            // Reset inside the coroutine, just before the fetch, so the request asks for page 1.
            pageIndex = 0
            doRealRefresh(true, latitude, longitude)
        }
    }

    fun markUserLiked(userId: Long) {
        val users = usersLiveData.value.orEmpty()
            .toMutableList()
        val userInfo = users.find { it.userId == userId }
        if (userInfo != null) {
            // Swaps in a copy and sets a new list so observers get a fresh value; an id not in the
            // list changes nothing.
            users[users.indexOf(userInfo)] = userInfo.copy(isLike = true)
            usersLiveData.value = users.toList()
        }
    }


    /** The user was greeted (from their page or the row): the row shows it. */
    fun markUser(userId: Long) = markUserLiked(userId)

    fun sayHi(userId: Long) = markUserLiked(userId)
}
