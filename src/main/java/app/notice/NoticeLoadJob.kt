/*
 * Loads one page of notices into a NoticeViewModel, requesting page + 1 with the value withResult
 * supplies as the sid. With clear set, the result replaces the list; otherwise new notices are
 * appended and duplicates dropped by id. The page counter moves only when a full page came back,
 * and failures are stored in the view model and reported.
 */
package app.notice

import com.garrerix.android.features.session.notice.NoticeModel
import app.message.util.addAllUniqueBy
import app.message.util.reportFailure
import app.util.withResult
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class NoticeLoadJob(val viewModel: NoticeViewModel, val clear: Boolean) : suspend CoroutineScope.() -> Unit {
    constructor(viewModel: NoticeViewModel, clear: Boolean, completion: Continuation<*>?) : this(viewModel, clear)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val handle = withResult {
            NoticeApi.getApi().fetchNotices(this, viewModel.page + 1)
        }
        when (handle) {
            is Result.Success -> {
                val r = handle.value
                viewModel.failure.value = null
                if (clear) {
                    // r.list is stored as is here, so a missing list clears the notices.
                    viewModel.notices.value = r.list
                } else {
                    val list = r.list ?: emptyList()
                    val list2 = viewModel.notices.value?.toMutableList() ?: mutableListOf()
                    list2.addAllUniqueBy(list, NoticeModel::id)
                    viewModel.notices.value = list2

                }
                // With limit 20, a page of 20 items advances the page; 12 items leaves it, so the
                // next load asks for the same page again and the id merge drops the repeats.
                if ((r.list?.size ?: 0) == r.limit) {
                    viewModel.page = r.page
                }
            }
            is Result.Failure -> {
                viewModel.failure.value = handle.failure
                handle.failure.reportFailure(false)
            }
        }
    }
}
