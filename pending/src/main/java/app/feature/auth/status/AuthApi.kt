package app.feature.auth.status

import app.net.ApiEnvironment
import app.net.ApiResponse
import com.garrerix.android.features.me.setting.auth.AuthParamModel
import com.garrerix.android.features.me.setting.auth.AuthStatus
import kotlinx.coroutines.delay
import n0.d_2
import n0.n0.c
import n0.n0.e_2
import n0.n0.m

interface AuthApi {

    companion object AuthApiCompanion {
        /**
         * Shared service, created on the first getApi call and reused afterwards.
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

    @e_2
    @m("profile/titan/human_auth") //接口路径
    fun submitHumanAuth(
        @c("sid") sid: String,
        @c("photo_path") photoPath: String
    ): d_2<ApiResponse<Any>>


    @e_2
    @m("profile/titan/name_auth")
    fun submitNameAuth(
        @c("sid") sid: String,
        @c("photo_path1") photoPath1: String,
        @c("photo_path2") photoPath2: String,
        @c("name") name: String,
        @c("card_no") idCardNo: String
    ): d_2<ApiResponse<Any>>


    /**
     * Unlike the other endpoints, all of this call's parameters are nullable.
     */
    @e_2
    @m("profile/titan/alipay_auth")
    fun submitAlipayAuth(
        @c("sid") sid: String?,
        @c("name") accountName: String?,
        @c("card_no") accountNo: String?
    ): d_2<ApiResponse<Any>>

    /**
     * Starts the AliPay face check and returns an AuthParamModel. confirmAuth and queryAuthStatus
     * below take a certify_id.
     */
    @e_2  //接口请求类型
    @m("profile/titan/alipay_human_auth_init") //接口路径
    fun initAuth(
        @c("sid") sid: String,
        @c("return_url") returnUrl: String,
        @c("cert_no") idCardNo: String,
        @c("cert_name") realName: String,
        @c("biz_code") bixCode: String,
        @c("photo_path") photoPath: String
    ): d_2<ApiResponse<AuthParamModel>>


    @e_2  //接口请求类型
    @m("profile/titan/alipay_human_auth_confirm") //接口路径
    fun confirmAuth(
        @c("sid") sid: String,
        @c("cert_no") idCardNo: String,
        @c("cert_name") realName: String,
        @c("certify_id") certifyId: String,  //认证请求ID
        @c("photo_path") photoPath: String
    ): d_2<ApiResponse<Any>>


    /**
     * Takes the same sid and certify_id as confirmAuth and returns an AuthStatus.
     */
    @e_2  //接口请求类型
    @m("profile/titan/alipay_human_auth_query") //接口路径
    fun queryAuthStatus(
        @c("sid") sid: String,
        @c("certify_id") certifyId: String  //认证请求ID
    ): d_2<ApiResponse<AuthStatus>>

}
