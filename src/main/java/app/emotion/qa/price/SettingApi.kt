/*
 * Declares the Retrofit form-POST endpoints that read and set the voice and video price lists and
 * remove the user. Each sends sid as a form field. The companion keeps one lazily built service:
 * get suspends, polling ApiEnvironment every 50 ms until it is ready, then creates the instance
 * from its Retrofit and reuses it afterwards.
 */
package app.emotion.qa.price

import app.net.ApiEnvironment
import app.net.ApiResponse
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface SettingApi {
    @FormUrlEncoded
    @POST("profile/settings/voice_price_list")
    fun getVoicePriceList(@Field("sid") sid: String?): Call<ApiResponse<PriceSettingResp>>

    @FormUrlEncoded
    @POST("profile/settings/video_price_list")
    fun getVideoPriceList(@Field("sid") sid: String?): Call<ApiResponse<PriceSettingResp>>

    @FormUrlEncoded
    @POST("profile/settings/set_voice_price")
    fun setVoicePrice(
        @Field("sid") sid: String?,
        @Field("price") price: Int
    ): Call<ApiResponse<PriceSettingResp>>

    @FormUrlEncoded
    @POST("profile/settings/set_video_price")
    fun setVideoPrice(
        @Field("sid") sid: String?,
        @Field("price") price: Int
    ): Call<ApiResponse<PriceSettingResp>>

    @FormUrlEncoded
    @POST("user/remove")
    fun removeUser(@Field("sid") sid: String?): Call<ApiResponse<Any>>

    companion object {
        // Set only by get. Reading it before the first get completes throws.
        lateinit var default: SettingApi

        // Waits until the API environment is ready, then creates the service once
        /** [get] under the name the price page calls. */
        suspend fun api(): SettingApi = get()

        suspend fun get(): SettingApi {
            // Later calls skip the wait, because default is assigned only after the environment
            // reports ready.
            if (!::default.isInitialized) {
                val environment = ApiEnvironment
                while (!environment.isReady()) {
                    delay(50)
                }
                default = environment.retrofit().create(SettingApi::class.java)
            }
            return default
        }
    }
}
