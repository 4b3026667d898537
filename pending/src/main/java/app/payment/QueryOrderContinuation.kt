package app.payment

import app.features.payment.PaymentApi
import pub.fury.lib.meta.Result

/**
 * Returns the API result unchanged. Callers cast a success value to QueryInfo.
 */
suspend fun queryOrderContinuation(orderId: String, payTradeNo: String): Result<*> =
    PaymentApi.fetchInstance().queryOrder(orderId, payTradeNo)
