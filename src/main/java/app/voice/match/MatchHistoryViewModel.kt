/*
 * Keeps the voice call match history in LiveData and loads it page by page from MatchApi.
 * onRefresh resets page to 0 and launches a load that replaces the list, while the load from
 * LoadMoreTask appends the next page instead. A failure is published on failure and reported, and
 * the next success clears it.
 */
package app.voice.match

import app.result.Result
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.match.MatchApi
import com.garrerix.android.features.match.MatchRecord
import app.message.util.addAllUniqueBy
import app.message.util.reportFailure
import app.message.util.withCoroutineContext
import kotlinx.coroutines.launch
import pub.fury.lib.meta.Failure

class MatchHistoryViewModel : ViewModel() {
    //为了分页加载用的
    private var page = 0

    val matchRecords = MutableLiveData<List<MatchRecord>>()
    val failure = MutableLiveData<Failure?>()

    suspend fun doRealRefresh(realRefresh: Boolean) {
        val result = withCoroutineContext { token: String ->
            MatchApi.get().fetchMatchHistoryRecords(token, page + 1, "call")
        }
        if (result is Result.Success) {
            val data = result.value
            // it's totally refresh case: 完全刷新时,清除以前的数据:
            if (realRefresh) {
                matchRecords.postValue(data.records ?: emptyList())
            } else {// keep old data and append:
                val oldList = matchRecords.value.orEmpty().toMutableList()
                // Incoming records are merged into the shown list, keyed by addTime.
                oldList.addAllUniqueBy(data.records ?: emptyList()) { it.addTime }

                // Update livedata:
                matchRecords.postValue(oldList)
            }
            // setValue, unlike the postValue calls above, must run on the main thread.
            failure.setValue(null)

            // A partial page leaves page unchanged, so the next load asks for the same page again.
            if (!data.isPartialPage) {
                page = data.page  // NOTE:这边的page会从0开始,接口那边的page是从1开始,所以如果请求的时候需要+1
            }
        }

        if (result is Result.Failure) {
            failure.setValue(result.failure)
            result.failure.reportFailure()
        }
    }

    fun onRefresh() {
        page = 0
        viewModelScope.launch {
            doRealRefresh(true)
        }
    }


}
