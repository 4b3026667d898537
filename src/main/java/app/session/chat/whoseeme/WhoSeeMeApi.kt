/*
 * Declares the Retrofit endpoint that posts sid, page and limit as form fields for the visitor
 * list. It also holds a shared service instance. get suspends until ApiEnvironment is ready,
 * creates the service once and returns the cached api afterwards.
 */
package app.session.chat.whoseeme

import com.garrerix.android.features.session.chat.whoseeme.WhoSeMeResp
import kotlinx.coroutines.delay
import app.net.ApiEnvironment
import app.net.ApiResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WhoSeeMeApi {

    @FormUrlEncoded
    @POST("sns/titan/visitor_list")
    fun fetchVisitors(
        @Field("sid") sid: String, @Field("page") page: Int, @Field("limit") limit: Int
    ): Call<ApiResponse<WhoSeMeResp>>

    companion object {
        // Reading this before get has set it throws UninitializedPropertyAccessException.
        lateinit var api: WhoSeeMeApi

        suspend fun get(): WhoSeeMeApi {
            if (!::api.isInitialized) {
                val env = ApiEnvironment
                // Poll until the environment is ready before creating the service
                while (!env.isReady()) {
                    delay(50)
                }
                api = env.retrofit().create(WhoSeeMeApi::class.java)
            }
            return api
        }
    }
}
