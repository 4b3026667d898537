/*
 * Declares the form-encoded POST that fetches one page of online notices for a session id. The
 * companion builds a single Retrofit service for it on first use and shares it afterwards.
 */
package app.online.notice

import app.message.util.delay
import app.net.ApiEnvironment
import app.net.ApiResponse
import com.garrerix.android.features.session.onlineNotice.UserOnlineNoticeListResp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserOnlineNoticeApi {
    @POST("sns/titan/online_notice") @FormUrlEncoded
    fun getOnlineNotices(
        @Field("sid") sid: String, @Field("page") page: Int
    ): Call<ApiResponse<UserOnlineNoticeListResp>>

    companion object {
        var gateway: UserOnlineNoticeApi? = null

        // Waits until the network environment is ready before creating the service once
        suspend fun getApi(): UserOnlineNoticeApi {
            if (gateway == null) {
                val env = ApiEnvironment
                // Polls every 50 ms with no timeout, so the first caller stays suspended until
                // ApiEnvironment reports ready.
                while (!env.isReady()) {
                    delay(50)
                }
                gateway = env.retrofit().create(UserOnlineNoticeApi::class.java)
            }
            // After the first creation, later calls return the stored service at once, without
            // waiting again.
            return gateway!!
        }
    }
}
