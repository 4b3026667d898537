/*
 * Declares the form POST that fetches level page data for a session id, and lazily creates one
 * shared Retrofit instance of it once the API environment is ready.
 */
package e.a.a.a.d.level

import app.net.ApiEnvironment
import app.net.ApiResponse
import com.garrerix.android.features.me.level.LevelPageModal
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LevelApi {

    @FormUrlEncoded
    @POST("account/grow/detail")
    fun getLevelPage(@Field("sid")sessionId : String?): Call<ApiResponse<LevelPageModal>>

    companion object {

        lateinit var api: LevelApi

        suspend fun get(): LevelApi {
            if (!::api.isInitialized) {
                // Wait until the environment can build a retrofit instance
                val apiEnv = ApiEnvironment
                // Polls every 50 ms with no time limit, so the caller suspends until the
                // environment reports ready.
                while (!apiEnv.isReady()) {
                    delay(50)
                }
                // Kept in the companion so later calls skip the wait.
                api = apiEnv.retrofit().create(LevelApi::class.java)
            }
            return api
        }
    }
}
