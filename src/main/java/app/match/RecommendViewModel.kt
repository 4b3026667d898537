/*
 * Holds a paged list of recommended users and the latest load failure as LiveData for the match
 * screen. refresh starts again from page one and replaces the list, while loadMore merges the next
 * page into it by userId. Both fetch through ioCall inside viewModelScope and share pageIndex.
 * updateLikeStatus and sayHi mark one user liked by publishing a new list.
 */
package app.match

import app.result.Result
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.message.util.addAllUniqueBy
import app.message.util.ioCall
import app.message.util.reportFailure
import kotlinx.coroutines.launch
import pub.fury.im.features.user.UserInfo
import pub.fury.lib.meta.Failure

class RecommendViewModel : ViewModel() {

  @JvmField val users: MutableLiveData<List<UserInfo>> = MutableLiveData()

  @JvmField val failure: MutableLiveData<Failure> = MutableLiveData()

  /**
   * This is the last page taken as complete, and each fetch asks for pageIndex + 1.
   */
  private var pageIndex: Int = 0

  private suspend fun doRealRefresh(isRefresh: Boolean, latitude: String, longitude: String) {
    val result = ioCall { token: String ->
      MatchApi.get().fetchRecommendedUsers(
        token,
        page = pageIndex + 1,
        latitude = latitude,
        longitude = longitude
      )
    }
    if (result is Result.Success) {
      val resp = result.value
      // A success clears any earlier error.
      failure.value = null
      val data = ArrayList<UserInfo>()
      if (isRefresh) {
        data.addAll(resp.userList.orEmpty())
      } else {
        data.addAll(users.value.orEmpty())
        // Rows already shown are kept, and the new page is merged by userId.
        data.addAllUniqueBy(resp.userList.orEmpty()) { it.userId }
      }
      users.value = data
      // An incomplete page leaves the counter unchanged, so it is asked for again. For example,
      // with pageIndex 2, page 3 is fetched, and if that page is incomplete the next loadMore
      // fetches page 3 again.
      if (!resp.isIncomplete()) {
        pageIndex = resp.page
      }
    }
    if (result is Result.Failure) {
      val error = result.failure
      failure.value = error
      error.reportFailure()
    }
  }

  fun loadMore(latitude: String, longitude: String) {
    viewModelScope.launch {
      doRealRefresh(isRefresh = false, latitude = latitude, longitude = longitude)
    }
  }

  fun refresh(latitude: String, longitude: String) {
    viewModelScope.launch {
      // The reset happens inside the coroutine just before the fetch, so the request asks for page
      // 1.
      pageIndex = 0
      doRealRefresh(isRefresh = true, latitude = latitude, longitude = longitude)
    }
  }

  fun updateLikeStatus(userId: Long) {
    val currentList = users.value.orEmpty().toMutableList()
    val user = currentList.firstOrNull { it.userId == userId }
    if (user != null) {
      val index = currentList.indexOf(user)
      // The copy replaces the element, and the list is republished as a new object so observers
      // see a change.
      currentList[index] = user.copy(isLike = true)
      users.value = currentList.toList()
    }
  }


  /** The user was greeted from their page: the row shows it. */
  fun sayHi(userId: Long) = updateLikeStatus(userId)
}
