/*
 * Polls an order's payment status until it is paid or the poll limit is reached, emitting one
 * Boolean per query to the collector. The dialog's pollCount is shared state, reset at the start
 * and advanced on every query.
 */
package app.payment

import app.result.Result
import app.message.util.*
import kotlinx.coroutines.flow.FlowCollector
import pub.fury.im.features.payment.QueryInfo

suspend fun queryFlowContinuation(viewModel: QueryOrderDialog, intervalMillis: Int, orderId: String, payTradeNo: String,
                                           collector: FlowCollector<Boolean>) {

    var done = false
    // Resetting here means a second call starts a fresh count. The do-while still runs one query
    // even when intervalMillis is 0.
    viewModel.pollCount = 0

    do {
        ++viewModel.pollCount

        val result: Boolean = asyncCoroutine {
            queryOrderContinuation(orderId, payTradeNo)
        }.let {
            when (it) {
                is Result.Success<*> -> {
                    // The cast assumes the success value is a QueryInfo. A status of 1 counts as
                    // paid; any failure counts as not paid.
                    val f = it.value as QueryInfo
                    f.status == 1
                }
                is Result.Failure -> false
            }
        }

        if (result) {
            done = true
        }

        collector.emit(result)

        // The pause is a fixed one second regardless of intervalMillis. With intervalMillis 3, an
        // unpaid order is queried three times.
        if (!done) {
            delay(1000L)
        }
    }
    // stops once the order is paid or the allowed number of polls is used up
    while (!done && viewModel.pollCount < intervalMillis)

}
