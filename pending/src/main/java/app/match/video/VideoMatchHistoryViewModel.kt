package app.match.video

import app.result.Result
import app.match.MatchApi
import app.message.util.addAllUniqueBy
import app.message.util.reportFailure
import app.message.util.runSuspend
import b0.p.l0_2
import b0.p.y
import com.garrerix.android.features.match.MatchHistoryResp
import com.garrerix.android.features.match.MatchRecord
import kotlinx.coroutines.launch
import pub.fury.lib.meta.Failure

class VideoMatchHistoryViewModel : l0_2() {
    /**
     * Last page loaded in full; each request asks for pageNumber + 1, so 0 makes the first request
     * page 1.
     */
    var pageNumber = 0

    val matchRecords = y<List<MatchRecord>>()

    val failure  = y<Failure?>()

    fun onRefresh() {
        pageNumber = 0
        b0.b.k.l.e_2.Z(this).launch {
            doRealRefresh(true)
        }
    }

     suspend fun doRealRefresh(isFromRefresh: Boolean) {
         when( val result = runSuspend { token -> MatchApi.get().fetchMatchHistory2(token, pageNumber + 1, "video") }) {
            is Result.Success -> {
                val resp = result.value as MatchHistoryResp
                if (isFromRefresh) {
                    matchRecords.k(resp.records ?: emptyList())
                }
                else {
                    val newList = matchRecords.d()?.toMutableList()
                    // Duplicates from such a re-request are dropped by matching addTime.
                    newList?.addAllUniqueBy(resp.records ?: emptyList(), MatchRecord::addTime)
                    matchRecords.k(newList ?: emptyList())
                }
                // A partial page leaves pageNumber unchanged, so the next load requests that page
                // again.
                if (!resp.isPartialPage) {
                    pageNumber = resp.page
                }
                // Success clears any earlier failure.
                failure.j(null)
            }

            is Result.Failure -> {
                failure.j(result.failure)
                result.failure.reportFailure()
            }
        }
    }
}
