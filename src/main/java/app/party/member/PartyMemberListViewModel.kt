/*
 * Holds a party's paged member list and last failure as LiveData. Each fetch loads one page for
 * the current sex filter and cursor, and either replaces the list or merges it by user id.
 */
package app.party.member

import app.result.Result
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.party.session.PartyApi
import app.message.util.addAllUniqueBy
import app.message.util.safeRequest
import app.message.util.reportFailure
import app.message.util.report
import com.garrerix.android.features.session.party.PartyMemberListResp
import pub.fury.im.features.user.UserInfo
import pub.fury.lib.meta.Failure

class PartyMemberListViewModel : ViewModel() {
  val members = MutableLiveData<List<UserInfo>>()
  val error = MutableLiveData<Failure>()

  var sex = 1
  var cursor = 0

  suspend fun doRealRefresh(partyId: Long, isRefresh: Boolean) {
    // The request asks for the page after the stored cursor, so a cursor of 0 fetches page 1.
    val result = safeRequest { token ->
      PartyApi.get().listMembers(token, sex, partyId, cursor + 1)
    }
    if (result is Result.Success) {
      val resp = result.value as PartyMemberListResp
      val list = resp.members ?: emptyList()
      if (isRefresh) {
        members.value = list
      } else {
        (members.value?.toMutableList() ?: mutableListOf()).run {
          addAllUniqueBy(list) { it.userId }
          members.value = this
        }
      }
      error.value = null
      // The cursor advances only when this page's size equals the reported total; otherwise the
      // next call asks for the same page again.
      if ((resp.members?.size ?: 0) == resp.total) {
        cursor = resp.nextCursor
      }
    }
    if (result is Result.Failure) {
      val failure = result.failure
      failure.report()
      error.value = failure
    }
  }
}
