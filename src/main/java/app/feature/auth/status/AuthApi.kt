/*
 * Declares the form-encoded POST endpoints for human, name and Alipay authentication and hands out
 * one Retrofit-built instance of them. getApi returns the stored instance if there is one.
 * Otherwise it polls ApiEnvironment every 50 ms until it reports ready, then creates and stores
 * the instance, so callers suspend rather than fail while setup is pending. The three
 * alipay_human_auth endpoints share sid. initAuth yields an AuthParamModel, while confirmAuth and
 * queryAuthStatus both take a certify_id.
 */
package app.feature.auth.status

import app.net.ApiEnvironment
import app.net.ApiResponse
import com.garrerix.android.features.me.setting.auth.AuthParamModel
import com.garrerix.android.features.me.setting.auth.AuthStatus
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
interface AuthApi {

    companion object AuthApiCompanion {
        /**
         * Null until the first getApi call completes; later calls return it directly.
         */
        private var instance: AuthApi? = null

        suspend fun getApi(): AuthApi {
            instance?.let {
                return it
            }
            val environment = ApiEnvironment
            // wait until the environment is ready before creating the service
            while (!environment.isReady()) {
                delay(50)
            }
            val api = environment.retrofit().create(AuthApi::class.java)
            instance = api
            return api
        }
    }

    @FormUrlEncoded
    @POST("profile/titan/human_auth") //接口路径
    fun submitHumanAuth(
        @Field("sid") sid: String,
        @Field("photo_path") photoPath: String
    ): Call<ApiResponse<Any>>


    @FormUrlEncoded
    @POST("profile/titan/name_auth")
    fun submitNameAuth(
        @Field("sid") sid: String,
        @Field("photo_path1") photoPath1: String,
        @Field("photo_path2") photoPath2: String,
        @Field("name") name: String,
        @Field("card_no") idCardNo: String
    ): Call<ApiResponse<Any>>


    /**
     * The name field carries accountName and card_no carries accountNo, the same keys that
     * submitNameAuth uses for the person's name and ID card number.
     */
    @FormUrlEncoded
    @POST("profile/titan/alipay_auth")
    fun submitAlipayAuth(
        @Field("sid") sid: String?,
        @Field("name") accountName: String?,
        @Field("card_no") accountNo: String?
    ): Call<ApiResponse<Any>>

    @FormUrlEncoded  //接口请求类型
    @POST("profile/titan/alipay_human_auth_init") //接口路径
    fun initAuth(
        @Field("sid") sid: String,
        @Field("return_url") returnUrl: String,
        @Field("cert_no") idCardNo: String,
        @Field("cert_name") realName: String,
        @Field("biz_code") bixCode: String,
        @Field("photo_path") photoPath: String
    ): Call<ApiResponse<AuthParamModel>>


    @FormUrlEncoded  //接口请求类型
    @POST("profile/titan/alipay_human_auth_confirm") //接口路径
    fun confirmAuth(
        @Field("sid") sid: String,
        @Field("cert_no") idCardNo: String,
        @Field("cert_name") realName: String,
        @Field("certify_id") certifyId: String,  //认证请求ID
        @Field("photo_path") photoPath: String
    ): Call<ApiResponse<Any>>


    @FormUrlEncoded  //接口请求类型
    @POST("profile/titan/alipay_human_auth_query") //接口路径
    fun queryAuthStatus(
        @Field("sid") sid: String,
        @Field("certify_id") certifyId: String  //认证请求ID
    ): Call<ApiResponse<AuthStatus>>

}
