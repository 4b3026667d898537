/*
 * Retrofit service that fetches the latest boy VIP users and sends batch greetings, both as
 * form-encoded POSTs keyed by sid. Its companion builds the service lazily.
 */
package app.session.chat2

import com.garrerix.android.features.session.chat.NewVipUserListResp
import app.net.ApiEnvironment
import app.net.ApiResponse
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NewVipUserApi {
    /**
     * 获取最新 VIP 用户列表
     */
    @FormUrlEncoded
    @POST("user/titan/latest_boy_vip")
    fun latestBoyVip(@Field("sid") sid: String): Call<ApiResponse<NewVipUserListResp>>

    /**
     * 批量打招呼
     */
    @FormUrlEncoded
    @POST("sns/titan/girl_multi_sayhi")
    fun sayHi(
        @Field("sid") sid: String,
        @Field("user_ids") userIds: String,
        @Field("say_hi_msg") sayHiMsg: String
    ): Call<ApiResponse<Unit>>

    companion object {
        private lateinit var api: NewVipUserApi

        /**
         * 获取 API 实例（懒加载）
         */
        suspend fun getApi(): NewVipUserApi {
            // The first call suspends, checking ApiEnvironment.isReady every 50 ms, and only then
            // creates the service. Later calls return the cached instance straight away.
            if (!::api.isInitialized) {
                // 等待 API 环境就绪
                while (!ApiEnvironment.isReady()) {
                    delay(50)
                }
                api = ApiEnvironment.retrofit().create(NewVipUserApi::class.java)
            }
            return api
        }
    }
}
