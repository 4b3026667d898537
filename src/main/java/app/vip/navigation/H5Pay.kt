/*
 * Runs a web (H5) payment for an order. It asks the backend for a WeChat Pay or Alipay checkout
 * page, then shows that page in a web modal through the navigation host. Checkout calls go through
 * a Retrofit service that is built once and waits for the API environment to be ready. The modal's
 * result code decides the outcome, and a success reported by the page counts only after a separate
 * query screen confirms it.
 */
package app.vip.navigation

import app.message.util.playCallNotice
import app.navigation.base.AppContext
import app.result.Result
import com.garrerix.android.R
import app.net.ApiEnvironment
import app.net.ApiResponse
import app.drawable.web.modal.ModalResult
import app.chat.repository.ChatRepository
import app.message.util.*
import app.navigation.NavigationHost
import app.payment.PaymentHandler
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.delay
import pub.fury.im.common.error.UnknownFailure
import pub.fury.lib.meta.Failure
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class H5Pay(val activity: AppContext, val imViewModel: ChatRepository) : PaymentHandler {

    private interface PayApi {
        @FormUrlEncoded
        @POST("shop/wxypayh5_checkout")
        fun wxpayH5Checkout(
            @Field("sid") sid: String,
            @Field("order_sn") orderSN: Long,
        ): Call<ApiResponse<CheckoutInfo>>

        @FormUrlEncoded
        @POST("shop/alipayh5_checkout")
        fun alipayH5Checkout(
            @Field("sid") sid: String,
            @Field("order_sn") orderSN: Long,
        ): Call<ApiResponse<CheckoutInfo>>

        @FormUrlEncoded
        @POST("shop/alipay_checkout")
        fun alipayCheckout(
            @Field("sid") sid: String,
            @Field("order_sn") orderSN: Long,
        ): Call<ApiResponse<AliPayNativeResp>>

        companion object {
            // Waits until the API environment is ready, then creates and caches the service
            suspend fun fetchDefault() = api ?: run {
                val env = ApiEnvironment
                // Polls every 50 ms with no upper limit, so the first caller suspends until the
                // environment reports ready.
                while (!env.isReady())
                    delay(50)
                env.retrofit().create(PayApi::class.java).also { api = it }
            }

            private var api: PayApi? = null
        }
    }

    data class CheckoutInfo(@SerializedName("url") var url: String?, @SerializedName("referer") var referer: String?)

    data class AliPayNativeResp(@SerializedName("result") val orderInfo: String? = null)

    override suspend fun pay(
        payType: String,
        extra1: String,
        extra2: String,
        orderId: String,
        sid: String,
        extra3: String,
        host: NavigationHost?,
    ): Result<Any?> {
        val (err, info) = runOnContext {
            val api = PayApi.fetchDefault()
            // Any payType other than "wxpayh5" takes the Alipay H5 checkout.
            when (payType) {
                "wxpayh5" -> api.wxpayH5Checkout(it, orderId.toLong())
                else -> api.alipayH5Checkout(it, orderId.toLong())
            }
        }.toPair()
        /**
         * A backend error is returned as an error result, while a missing checkout payload or a
         * missing host ends as a cancellation.
         */
        if (err != null) return err.toErrorResult()
        if (info == null) return cancelledResult()
        if (host == null) return cancelledResult()

        /**
         * The page URL and referer from checkout are handed to the modal, along with a localized
         * in-progress message.
         */
        val result: ModalResult? = host.navigateForResult("webModal", setup = {
            put("payType", payType)
            put("url", info.url)
            put("ref", info.referer)
            put("minimal", activity.getString(R.string.payment_in_processing))
        })
        if (result == null) return cancelledResult()
        // Result code reported by the web payment page
        return when (result.code) {
            // For example, if the page reports 1 but the query screen returns false or null, the
            // result is still a cancellation.
            1 -> {
                if (host.navigateForResult<Boolean?>("query", setup = {
                        put("sid", sid)
                        put("orderId", orderId)
                    }) == true) Result.Success(null)
                else cancelledResult()
            }

            2 -> failureResult("Payment failed")
            0 -> cancelledResult()
            3 -> {
                // After code 3, a call notice is played, but the payment result is still a
                // cancellation.
                host.playCallNotice(imViewModel, null)
                cancelledResult()
            }

            else -> UnknownFailure(RuntimeException("unknown js pay result code: ${result.code}")).toErrorResult()
        }
    }
}
