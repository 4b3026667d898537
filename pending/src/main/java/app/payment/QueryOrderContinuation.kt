package app.payment

import app.result.Result
import app.features.payment.PaymentApi

/**
 * Returns the API result unchanged. Callers cast a success value to QueryInfo.
 */
suspend fun queryOrderContinuation(orderId: String, payTradeNo: String): Result<*> =
    PaymentApi.fetchInstance().queryOrder(orderId, payTradeNo)
