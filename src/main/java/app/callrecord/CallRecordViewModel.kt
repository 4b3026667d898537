/*
 * Keeps a paged list of call records in LiveData and loads pages through callApi. onRefresh resets
 * pageIndex to 0 and replaces the list with the first page. Calling doRealRefresh with refreshing
 * false appends the next page and drops records whose callId is already listed.
 */
package app.callrecord

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.message.util.addAllUniqueBy
import app.message.util.callApi
import app.message.util.report
import app.result.Result
import com.garrerix.android.features.session.chat.callrecord.CallRecord
import com.garrerix.android.features.session.chat.callrecord.CallRecordListResp
import kotlinx.coroutines.launch
import pub.fury.lib.meta.Failure

class CallRecordViewModel : ViewModel() {

    val records = MutableLiveData<List<CallRecord>>()

    val failure = MutableLiveData<Failure>()

    fun onRefresh() {
        this.pageIndex = 0
        viewModelScope.launch {
            doRealRefresh(refreshing = true)
            return@launch
        }
    }

    suspend fun doRealRefresh(refreshing: Boolean) {
        // Requests page pageIndex + 1, so right after onRefresh page 1 is fetched.
        when (val ret = callApi { sid -> CallRecordApi.loadApi().fetchCallList(sid, pageIndex + 1) }) {
            is Result.Success<CallRecordListResp> -> {
                val datas = ret.value.recordList ?: emptyList()
                if (refreshing) {
                    this.records.setValue(datas)
                } else {
                    val value = this.records.getValue()?.toMutableList() ?: mutableListOf()
                    value.addAllUniqueBy(datas, CallRecord::callId)
                    this.records.setValue(value)
                }
                // only a full page moves the page index on
                if ((ret.value.recordList?.size ?: 0) == ret.value.limit) {
                    this.pageIndex = ret.value.page
                }
            }

            is Result.Failure -> {
                // On failure the current records stay unchanged.
                ret.failure.report()
            }
        }
    }

    var pageIndex: Int = 0
}
