/*
 * Loads one page of the withdrawal money log into the view model and either replaces or extends
 * recordsLiveData. The request goes through requestWithToken for page pageIndex + 1 with pageSize
 * items. On success it clears failureLiveData. On failure it publishes the error and reports it.
 * pageIndex changes only when the reply holds a full page, so the next load after a short page
 * fetches that page again.
 */
package app.profit.exchange

import app.message.util.addAllUniqueBy
import app.message.util.reportFailure
import app.message.util.requestWithToken
import app.result.Result
import com.garrerix.android.features.me.profit.WithdrawRecord
import com.garrerix.android.features.me.profit.WithdrawRecordResp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class WithdrawRecordRefreshCoroutine(
    private val viewModel: WithdrawRecordViewModel,
    private val refresh: Boolean
) : suspend CoroutineScope.() -> Unit {
    constructor(viewModel: WithdrawRecordViewModel, refresh: Boolean, completion: Continuation<*>?) : this(viewModel, refresh)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // Requests the page after the last full one, so pageIndex 0 fetches page 1.
        val result = requestWithToken { token ->
            ProfitApi.get().getMoneyLog(
                token,
                page = viewModel.pageIndex + 1,
                limit = viewModel.pageSize
            )
        }
        if (result is Result.Success) {
            val it: WithdrawRecordResp = result.value
            viewModel.failureLiveData.value = null
            if (refresh) {
                viewModel.recordsLiveData.value = it.list ?: emptyList()
            } else {
                // Copies the current records into a new list, or starts an empty one if there are
                // none yet, before adding the new page.
                val newList: MutableList<WithdrawRecord> = viewModel.recordsLiveData.value
                    ?.let { java.util.ArrayList(it) }
                    ?: java.util.ArrayList()
                // Records whose id is already in the list are skipped, so a page that is fetched
                // twice does not add duplicate rows.
                newList.addAllUniqueBy(it.list ?: emptyList(),
                    { it.id })
                viewModel.recordsLiveData.value = newList
            }
            // 如果当前返回的数据等于页面的请求数据。那么设置当前页面。
            if ((it.list?.size ?: 0) == it.limit) {
                // With limit 10, a reply of 10 items stores the returned page, while a reply of 4
                // items keeps the old index.
                viewModel.pageIndex = it.page
            }


        }
        if (result is Result.Failure) {
            viewModel.failureLiveData.value = result.error
            result.error.reportFailure()
        }
    }
}
