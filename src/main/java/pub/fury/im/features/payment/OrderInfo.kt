package pub.fury.im.features.payment

import com.google.gson.annotations.SerializedName

/** An order made by shop/make_order: its sn (paid and queried by it), the product and the channel. */
class OrderInfo(
    @JvmField @SerializedName("order_sn") val orderSn: String,
    @JvmField @SerializedName("product_sn") val productSn: String?,
    @JvmField @SerializedName("payment_method") val paymentMethod: String?
)

/** The state of an order (shop/order_query): [status] 1 = paid. */
class QueryInfo(
    @JvmField @SerializedName("order_sn") val orderSn: String?,
    @JvmField @SerializedName("status") val status: Int
)
