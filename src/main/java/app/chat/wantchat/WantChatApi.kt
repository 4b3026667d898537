/*
 * Declares two form-encoded POST endpoints, keyed by sid, that read and write the quick greeting
 * text. The companion holds one lazily created Retrofit implementation of them.
 */
package app.chat.wantchat

import app.net.ApiEnvironment
import app.net.ApiResponse
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WantChatApi {

    @FormUrlEncoded
    @POST("profile/quick_sayhi/get")
    fun getSayHiMsg(
    @Field("sid") sid: String?
    ): Call<ApiResponse<SayHiMsgData>>

    @FormUrlEncoded
    @POST("profile/quick_sayhi/set")
    fun setSayHiMsg(
       @Field("sid") sid: String?,
       @Field("content") content: String
    ): Call<ApiResponse<Any>>

    companion object {
        lateinit var api: WantChatApi

        // Waits until the API environment is ready before creating the service.
        suspend fun getApi(): WantChatApi {
            // Until the service exists, callers suspend and poll ApiEnvironment.isReady every 50
            // ms, so getApi returns only after retrofit() can be used.
            if (!::api.isInitialized) {
                val environment = ApiEnvironment
                while (!environment.isReady()) {
                    delay(50L)
                }
                api = environment.retrofit().create(WantChatApi::class.java)
            }
            return api
        }
    }
}
