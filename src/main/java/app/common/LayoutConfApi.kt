/*
 * Declares the Retrofit form-post call that fetches a layout configuration by sid, plus a shared
 * instance created on first use.
 */
package app.common

import app.message.util.delay
import app.net.ApiEnvironment
import app.net.ApiResponse
import com.garrerix.android.core.LayoutConf
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LayoutConfApi {
    @FormUrlEncoded
    @POST("profile/titan/layout")
    fun fetchLayout(@Field("sid") sid: String): Call<ApiResponse<LayoutConf>>
    companion object {
        lateinit var DEFAULT: LayoutConfApi
        suspend fun default(): LayoutConfApi {
            // Once set, later calls return the cached instance without checking readiness.
            if (::DEFAULT.isInitialized) {
                return DEFAULT
            }
            val env = ApiEnvironment
            // wait until the API environment has been set up
            while (!env.isReady()) {
                delay(50)
            }
            DEFAULT = env.retrofit().create(LayoutConfApi::class.java)
            return DEFAULT
        }
    }
}
