/*
 * Declares the Retrofit form POST that sets a video background, plus a lazily built, shared
 * instance of the service. get() suspends and polls every 50 ms until ApiEnvironment reports
 * ready, then creates the service from its retrofit() and caches it.
 */
package app.videobg

import app.net.ApiEnvironment
import app.net.ApiResponse
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface VideoBgApi {
    @FormUrlEncoded
    @POST("profile/set_video_background")
    fun setVideoBackground(
            @retrofit2.http.Field("sid") sid: String,
            @retrofit2.http.Field("video_path") path: String,
            @retrofit2.http.Field("video_time") time: Int,
            @retrofit2.http.Field("video_width") width: Int,
            @retrofit2.http.Field("video_height") height: Int): Call<ApiResponse<Unit>>

    companion object {
        private lateinit var api: VideoBgApi
        internal suspend fun get(): VideoBgApi {
            if (::api.isInitialized) {
                return api
            }
            // wait until the environment is ready before creating the service
            ApiEnvironment.also {
                // There is no timeout, so get() stays suspended until isReady() returns true or
                // the coroutine is cancelled.
                while (it.isReady().not()) {
                    delay(50)
                }
            }.also {
                api = it.retrofit().create(VideoBgApi::class.java)
            }
            return api
        }
    }
}
