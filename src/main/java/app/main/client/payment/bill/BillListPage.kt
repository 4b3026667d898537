package app.main.client.payment.bill

import android.content.Context
import android.os.Bundle
import android.view.View
import app.drawable.refresh.BaseRefreshListPage
import app.emotion.ProfileApi
import app.message.util.reportFailure
import app.message.util.safeRequest
import app.profit.exchange.ProfitApi
import app.result.Result
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.TypedEpoxyController
import com.garrerix.android.R
import com.garrerix.android.features.me.profit.CoinBillHistoryModel
import com.garrerix.android.payment.history.CoinBillListController
import com.garrerix.android.payment.history.ConsumerLogController
import com.google.android.material.appbar.MaterialToolbar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import pub.fury.im.features.user.ConsumeLog

/**
 * A page of coin records loaded page by page: pull down reloads the first page, scrolling to the end loads the next.
 * Shows "no records" when there are none.
 */
abstract class BillListPage<T> : BaseRefreshListPage() {
    override val layoutId: Int get() = R.layout.page_bill_list

    abstract val titleRes: Int

    private val records = ArrayList<T>()
    private var page = 0

    /** The records of page [page] (from 0). */
    abstract suspend fun fetch(page: Int): Result<List<T>?>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.toolbar) as MaterialToolbar).apply {
            setTitle(titleRes)
            setNavigationOnClickListener { navigateBack() }
        }
        load(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = load(true)

    override fun onLoadMore(refreshLayout: RefreshLayout) = load(false)

    @Suppress("UNCHECKED_CAST")
    private fun load(first: Boolean) {
        launch {
            val next = if (first) 0 else page + 1
            val result = fetch(next)
            finishRefresh()
            if (result is Result.Success) {
                if (first) records.clear()
                records.addAll(result.value.orEmpty())
                page = next
                (controller as TypedEpoxyController<List<T>>).setData(ArrayList(records))
                if (records.isEmpty()) showEmptyView() else hideEmptyView()
            }
            if (result is Result.Failure) result.failure.reportFailure(true)
        }
    }
}

/** The coin bill ("consumeLog", the coin page's bill menu): what the user's coins went to (account/coin_bill_list). */
class ConsumeLogPage : BillListPage<ConsumeLog>() {
    override val titleRes: Int get() = R.string.consume_log_title

    override fun createController(context: Context): EpoxyController = ConsumerLogController()

    override suspend fun fetch(page: Int): Result<List<ConsumeLog>?> =
        safeRequest { ProfileApi.fetchInstance().getCoinBillList(it, page) }.map { it.history }
}

/** The coin history ("coinBillHistory"): each change of the user's coins with the balance after it (wealth/coin/log). */
class CoinBillHistoryPage : BillListPage<CoinBillHistoryModel>() {
    override val titleRes: Int get() = R.string.coin_bill_title

    override fun createController(context: Context): EpoxyController = CoinBillListController()

    override suspend fun fetch(page: Int): Result<List<CoinBillHistoryModel>?> =
        safeRequest { ProfitApi.get().getCoinLog(it, page, 20) }.map { it.list }
}
