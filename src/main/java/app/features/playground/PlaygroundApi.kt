/*
 * Declares the Retrofit form-POST endpoints for the playground dashboard, phone-recharge sign and
 * fetch, the newbie gift, and clock-in check and detail. Each endpoint takes only the session id
 * as the sid form field and returns an unexecuted Call wrapped in ApiResponse. The three endpoints
 * typed Any give callers just the envelope, while the others parse into their own response types.
 * fetchInstance lazily builds one proxy after ApiEnvironment is ready and caches it.
 */
package app.features.playground

import app.net.ApiResponse
import app.net.ApiEnvironment
import app.message.util.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import pub.fury.im.features.playground.CheckInDayInfoResp
import pub.fury.im.features.playground.CheckInDetailResp
import pub.fury.im.features.playground.DashboardResp

/**
 * Each method needs only the session id; what differs is the path and the response type.
 */
interface PlaygroundApi {


    // playground/dashboard API
    @FormUrlEncoded
    @POST("playground/dashboard")
    fun getDashboard(@Field("sid") sid : String): Call<ApiResponse<DashboardResp>>

    // playground/phone_recharge/sign
    @FormUrlEncoded
    @POST("playground/phone_recharge/sign")
    fun signPhoneRecharge(@Field("sid") sid : String): Call<ApiResponse<Any>>

    // playground/phone_recharge/fetch
    @FormUrlEncoded
    @POST("playground/phone_recharge/fetch")
    fun fetchPhoneRecharge(@Field("sid") sid : String): Call<ApiResponse<Any>>

    // playground/clock_in/check
    @FormUrlEncoded
    @POST("playground/clock_in/check")
    fun getClockInCheck(@Field("sid") sid : String): Call<ApiResponse<CheckInDayInfoResp>>

    // playground/newbie_gift/fetch
    @FormUrlEncoded
    @POST("playground/newbie_gift/fetch")
    fun fetchNewbieGift(@Field("sid") sid : String): Call<ApiResponse<Any>>

    // playground/clock_in/detail
    @FormUrlEncoded
    @POST("playground/clock_in/detail")
    fun getClockInDetail(@Field("sid") sid : String): Call<ApiResponse<CheckInDetailResp>>
	
	

    companion object {
        // Holds this interface's proxy only; throws UninitializedPropertyAccessException if read
        // before fetchInstance sets it.
        lateinit var cachedInstance: PlaygroundApi

        // Function to initialize the API instance once the environment is ready
        suspend fun fetchInstance(): PlaygroundApi {
            if (!::cachedInstance.isInitialized) {
                // run binds isReady and provider to ApiEnvironment; the loop suspends with
                // delay(50) between checks, then the created proxy is saved.
                ApiEnvironment.run { while (!isReady()) { delay(50) }; provider().create(PlaygroundApi::class.java) }.also { cachedInstance = it }
            }
            // Returns the stored proxy without waiting once it has been set.
            return cachedInstance
        }
    }
}
