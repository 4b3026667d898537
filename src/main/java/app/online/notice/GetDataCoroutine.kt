package app.online.notice

import app.message.util.addAllUniqueBy
import app.message.util.reportFailure
import app.message.util.requestSuspend
import app.result.Result
import com.garrerix.android.features.session.onlineNotice.UserOnlineNoticeListResp

suspend fun getDataCoroutine(
    viewModel: OnlineNoticeViewModel, refresh: Boolean
) {
    val gatewayResult = requestSuspend {
        // Asks for the page after pageIndex; after a short page, the same page is requested again.
        UserOnlineNoticeApi.getApi().getOnlineNotices(it, viewModel.pageIndex + 1)
    }
    if (gatewayResult is Result.Success) {
        val resp = gatewayResult.value as UserOnlineNoticeListResp
        viewModel.failure.value = null
        if (refresh) {
            // A refresh replaces the list and may set it to null when resp.list is null.
            viewModel.notices.value = resp.list
        } else {
            val newItems = resp.list ?: emptyList()
            val newList = viewModel.notices.value?.toMutableList() ?: ArrayList()
            // Appended notices are merged by user and time, so a page fetched again adds none twice.
            newList.addAllUniqueBy(newItems) { it.userInfo?.userId to it.time }
            viewModel.notices.value = newList
        }
        // Only advance the page when a full page was returned
        if ((resp.list?.size ?: 0) == resp.limit) {
            // Takes the page number from the response rather than pageIndex + 1.
            viewModel.pageIndex = resp.page
        }
    }
    if (gatewayResult is Result.Failure) {
        viewModel.failure.value = gatewayResult.failure
        gatewayResult.failure.reportFailure()
    }
}

/** [getDataCoroutine] as the block OnlineNoticeViewModel and the page's load-more launch. */
class LoadNoticesJob(private val viewModel: OnlineNoticeViewModel, private val refresh: Boolean) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    constructor(viewModel: OnlineNoticeViewModel, refresh: Boolean, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, refresh)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = getDataCoroutine(viewModel, refresh)
}
