/*
 * Retrofit interface for fetching the notice list with a form-encoded POST. The companion builds
 * it on first use, once ApiEnvironment reports ready, and then returns the same instance.
 */
package app.notice

import com.garrerix.android.features.session.notice.NoticeListResp
import app.net.ApiEnvironment
import app.net.ApiResponse
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NoticeApi {
    companion object {
        lateinit var api: NoticeApi

        suspend fun getApi(): NoticeApi {
            if (!::api.isInitialized) {
                val environment = ApiEnvironment
                // wait until the API environment is ready
                while (!environment.isReady()) {
                    // Polls every 50 ms and suspends rather than blocking, so a caller on the main
                    // thread is not stalled.
                    delay(50L)
                }
                api = environment.retrofit().create(NoticeApi::class.java)
            }
            return api
        }
    }

    @FormUrlEncoded
    @POST("profile/titan/notice")
    fun fetchNotices(
        @Field("sid") sid: String,
        @Field("page") page: Int
    ): Call<ApiResponse<NoticeListResp>>

}
