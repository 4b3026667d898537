/*
 * Returns the Retrofit call that queries an order by order id and trade number; callers run it.
 */
package app.payment

import app.features.payment.PaymentApi
import app.net.ApiResponse
import pub.fury.im.features.payment.QueryInfo
import retrofit2.Call

suspend fun queryOrderContinuation(orderId: String, payTradeNo: String): Call<ApiResponse<QueryInfo>> =
    PaymentApi.fetchInstance().queryOrder(orderId, payTradeNo)
