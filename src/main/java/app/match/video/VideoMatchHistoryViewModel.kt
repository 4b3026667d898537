/*
 * Holds paged video match history for display. onRefresh sets the page back to zero and reloads,
 * replacing the list. Load-more calls doRealRefresh(false), which requests the next page and
 * merges it in. Success clears failure, and an error sets it and reports it.
 */
package app.match.video

import app.result.Result
import app.match.MatchApi
import app.message.util.addAllUniqueBy
import app.message.util.reportFailure
import app.message.util.runSuspend
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.garrerix.android.features.match.MatchHistoryResp
import com.garrerix.android.features.match.MatchRecord
import kotlinx.coroutines.launch
import pub.fury.lib.meta.Failure
import androidx.lifecycle.viewModelScope

class VideoMatchHistoryViewModel : ViewModel() {
    /**
     * The last fully loaded page. Each request asks for pageNumber + 1, so 0 means page 1 comes
     * next.
     */
    var pageNumber = 0

    @JvmField val matchRecords = MutableLiveData<List<MatchRecord>>()

    @JvmField val failure  = MutableLiveData<Failure?>()

    fun onRefresh() {
        pageNumber = 0
        viewModelScope.launch {
            doRealRefresh(true)
        }
    }

     suspend fun doRealRefresh(isFromRefresh: Boolean) {
         when( val result = runSuspend { token -> MatchApi.get().fetchMatchHistory(token, pageNumber + 1, "video") }) {
            is Result.Success -> {
                val resp = result.data as MatchHistoryResp
                if (isFromRefresh) {
                    matchRecords.postValue(resp.records ?: emptyList())
                }
                else {
                    val newList = matchRecords.value.orEmpty().toMutableList()
                    // New records are merged with addAllUniqueBy, keyed on addTime, rather than
                    // simply appended.
                    newList.addAllUniqueBy(resp.records ?: emptyList(), MatchRecord::addTime)
                    matchRecords.postValue(newList)
                }
                // The page only advances on a full page. For example, if page 2 comes back
                // partial, pageNumber stays at 1, and the next load asks for page 2 again.
                if (!resp.isPartialPage) {
                    pageNumber = resp.page
                }
                failure.setValue(null)
            }

            is Result.Failure -> {
                failure.setValue(result.failure)
                result.failure.reportFailure()
            }
        }
    }
}
