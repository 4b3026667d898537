/*
 * Declares Retrofit form-encoded POST calls for listing package gifts, fetching package detail and
 * sending a gift from items, each keyed by a sid field. The companion's get() polls every 50 ms
 * until ApiEnvironment is ready, then builds the service once and caches it in api.
 */
package app.party.gift

import app.net.ApiEnvironment
import app.net.ApiResponse
import com.garrerix.android.features.me.PackageDetailResp
import com.garrerix.android.payment.gifts.PackageGiftsResp
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GiftApi {
    companion object {
        /**
         * Reading api before get() has assigned it throws, so callers go through get().
         */
        lateinit var api: GiftApi

        suspend fun get(): GiftApi {
            if (!::api.isInitialized) {
                val env = ApiEnvironment
                // wait until the environment is ready before creating the service
                while (!env.isReady()) {
                    delay(50)
                }
                api = env.retrofit().create(GiftApi::class.java)
            }
            return api
        }
    }

    @FormUrlEncoded
    @POST("wealth/items/gift_list")
    fun fetchGiftList(
        @Field("sid") sid: String?
    ): Call<ApiResponse<PackageGiftsResp>>

    @FormUrlEncoded
    @POST("wealth/items/show")
    fun fetchPackageDetail(@Field("sid") sid: String): Call<ApiResponse<PackageDetailResp>>

    @FormUrlEncoded
    @POST("sns/send_gift_from_items")
    fun sendGiftFromItems(
        @Field("sid") sid: String,
        @Field("chat_id") chatId: Long,
        @Field("party_id") partyId: Long?,
        @Field("user_id") userId: Long,
        @Field("gift_id") giftId: String,
        @Field("gift_count") giftCount: Int
    ): Call<ApiResponse<Unit>>
}
