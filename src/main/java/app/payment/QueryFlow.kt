package app.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The order check of the "query" page: asks shop/order_query for [orderId] of the session [sid] once a second, at
 * most [times] times, emitting true when the order is paid (and then stopping) and false for each check that is not.
 */
fun QueryOrderDialog.queryFlow(times: Int, sid: String, orderId: String): Flow<Boolean> =
    flow { queryFlowContinuation(this@queryFlow, times, sid, orderId, this) }
