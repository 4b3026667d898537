/*
 * Declares the Retrofit form-POST endpoints for placing a shop order, querying an order by its
 * order_sn and sending a gift. Each returns an unexecuted Call wrapped in ApiResponse. The
 * companion caches one proxy, which fetchInstance builds after ApiEnvironment reports ready.
 */
package app.features.payment

import app.net.ApiResponse
import app.net.ApiEnvironment
import app.message.util.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import pub.fury.im.features.payment.OrderInfo
import pub.fury.im.features.payment.QueryInfo

interface PaymentApi {

    // shop/make_order api
    @FormUrlEncoded
    @POST("shop/make_order")
    fun makeOrder(@Field("sid") sid: String, @Field("product_sn") productSn: String, @Field("payment_method") paymentMethod: String, @Field("scene") scene: String, @Field("relative_uid") relativeUid: Long, @Field("product_num") productNum: Int): Call<ApiResponse<OrderInfo>>

    // shop/order_query api
    @FormUrlEncoded
    @POST("shop/order_query")
    fun queryOrder(@Field("sid") sid: String, @Field("order_sn") orderSn: String): Call<ApiResponse<QueryInfo>>

    // sns/send_gift api
    @FormUrlEncoded
    @POST("sns/send_gift")
    fun sendGift(@Field("sid") sid: String, @Field("user_id")  userId : Int, @Field("gift_id") giftId:String, @Field("gift_count")  giftCount : Int,@Field("chat_id") chatId:Long,@Field("party_id") partyId:Long?) : Call<ApiResponse<Any>>

    companion object {
        // Exposes the companion itself, so callers can write PaymentApi.instance.fetchInstance().
        val instance get() = this

        // Assigned only inside fetchInstance; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var cachedInstance: PaymentApi

        // Function to initialize the API instance once the environment is ready
        suspend fun fetchInstance(): PaymentApi {
            if (!::cachedInstance.isInitialized) {
                // Blocks this coroutine with delay(50) between readiness checks, then creates and
                // stores the proxy.
                ApiEnvironment.run { while (!isReady()) { delay(50) }; provider().create(PaymentApi::class.java) }.also { cachedInstance = it }
            }
            // Later calls skip the wait and return the stored proxy.
            return cachedInstance
        }
    }
}
