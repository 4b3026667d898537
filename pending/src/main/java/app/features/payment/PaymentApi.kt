package app.features.payment

import app.net.ApiResponse
import app.net.ApiEnvironment
import kotlinx.coroutines.delay
import n0.d_2
import n0.n0.c
import n0.n0.e_2
import n0.n0.m
import pub.fury.im.features.payment.OrderInfo
import pub.fury.im.features.payment.QueryInfo

/**
 * Every call carries the session id as sid. sendGift's partyId is the only nullable field in this
 * interface.
 */
interface PaymentApi {

    // shop/make_order api
    @e_2
    @m("shop/make_order")
    fun makeOrder(@c("sid") sid: String, @c("product_sn") productSn: String, @c("payment_method") paymentMethod: String, @c("scene") scene: String, @c("relative_uid") relativeUid: Long, @c("product_num") productNum: Int): d_2<ApiResponse<OrderInfo>>

    // shop/order_query api
    @e_2
    @m("shop/order_query")
    fun queryOrder(@c("sid") sid: String, @c("order_sn") orderSn: String): d_2<ApiResponse<QueryInfo>>

    // sns/send_gift api
    @e_2
    @m("sns/send_gift")
    fun sendGift(@c("sid") sid: String, @c("user_id")  userId : Int, @c("gift_id") giftId:String, @c("gift_count")  giftCount : Int,@c("chat_id") chatId:Long,@c("party_id") partyId:Long?) : d_2<ApiResponse<Any>>

    companion object {
        // Reading this before fetchInstance has assigned it throws
        // UninitializedPropertyAccessException.
        lateinit var cachedInstance: PaymentApi

        // Function to initialize the API instance once the environment is ready
        suspend fun fetchInstance(): PaymentApi {
            if (!::cachedInstance.isInitialized) {
                // Polls isReady with delay(50) between checks and never gives up, so the first
                // call suspends until the environment is ready.
                ApiEnvironment.run { while (!isReady()) { delay(50) }; retrofit().create(PaymentApi::class.java) }.also { cachedInstance = it }
            }
            return cachedInstance
        }
    }
}
