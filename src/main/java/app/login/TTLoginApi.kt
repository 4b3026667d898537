/*
 * Declares Retrofit form-encoded POST endpoints for quick phone auth, SMS phone auth and WeChat
 * auth, each returning a Call of ApiResponse. The companion builds one shared instance from
 * ApiEnvironment's Retrofit on first use, after polling until the environment is ready.
 */
package app.login

import app.net.ApiEnvironment
import app.net.ApiResponse
import kotlinx.coroutines.delay
import pub.fury.im.features.user.AuthResp
import pub.fury.im.features.user.LoginResp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@Suppress("UNUSED")
interface TTLoginApi {

    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST("user/titan/auth_phone_quick")
    fun authPhoneQuick(
        @Field("device_id")
        deviceId: String,
        @Field("token")
        token: String,
        @Field("sex")
        sex: Int,
        @Field("country_code")
        countryCode: String,
        @Field("user_id")
        uuid: Long
    ): Call<ApiResponse<AuthResp>>

    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST("user/titan/auth_phone")
    fun authPhone(
        @Field("device_id")
        deviceId: String,
        @Field("phone")
        phone: String,
        @Field("sms_code")
        smsCode: String,
        @Field("country_code")
        countryCode: Int,
        @Field("sex")
        sex: Int,
        @Field("user_id")
        uuid: Long,
        @Field("sid")
        sid: String
    ): Call<ApiResponse<LoginResp>>

    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST("user/titan/auth_wechat")
    fun authWechat(
        @Field("device_id")
        deviceId: String,
        @Field("code")
        code: String,
        @Field("sex")
        sex: Int
    ): Call<ApiResponse<LoginResp>>

    companion object {

        // Assigned only by default(), so reading it directly before that call throws
        // UninitializedPropertyAccessException.
        lateinit var DEFAULT: TTLoginApi

        suspend fun default(): TTLoginApi {
            // Later calls return the cached instance without checking the environment again.
            if (::DEFAULT.isInitialized) return DEFAULT

            val environment = ApiEnvironment

            // Polls every 50 ms with no time limit, so the caller stays suspended until the
            // environment reports ready.
            while (!environment.isReady()) {
                delay(50)
            }

            DEFAULT = environment.retrofit().create(TTLoginApi::class.java)

            return DEFAULT
        }
    }
}
