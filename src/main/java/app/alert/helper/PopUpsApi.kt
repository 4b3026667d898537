package app.alert.helper

import app.message.util.delay
import app.net.ApiEnvironment
import app.net.ApiResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Form-encoded Retrofit endpoints that fetch and acknowledge inbox pop-ups for a session id.
 */
interface PopUpsApi {
    @FormUrlEncoded
    @POST("hello/inbox/fetch")
    fun fetchPopUps(@Field("sid") sid: String): Call<ApiResponse<PopUpsResp>>

    @FormUrlEncoded
    @POST("hello/inbox/ack")
    fun ackPopUps(
        @Field("sid") sid: String,
        @Field("ids") ids: String
    ): Call<ApiResponse<Unit>>

    companion object {
        private var api: PopUpsApi? = null
        // Builds the service once, polling every 50 ms until ApiEnvironment is ready.
        // Later calls return the cached instance without waiting.
        suspend fun getApi(): PopUpsApi {
            return api ?: run {
                val environment = ApiEnvironment
                // Wait until the environment has been set up before creating the service
                while (!environment.isReady()) delay(50)
                api = environment.retrofit().create(PopUpsApi::class.java)
                api!!
            }
        }
    }
}
