/*
 * Retrofit service for pinning and unpinning a chat: both endpoints post the form fields sid,
 * chat_id and user_id and return an ApiResponse with no body. getApi lazily creates one shared
 * instance, first suspending in 50 ms steps until ApiEnvironment reports ready, then builds the
 * service from its Retrofit and caches it for later calls.
 */
package app.session.chat2

import app.net.ApiEnvironment
import app.net.ApiResponse
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ChatApi {
    @FormUrlEncoded
    @POST("chat/top/set")
    fun setChatTop(@Field("sid") sid: String, @Field("chat_id") chatId: Long, @Field("user_id") userId: Long): Call<ApiResponse<Unit>>

    @FormUrlEncoded
    @POST("chat/top/cancel")
    fun cancelChatTop(@Field("sid") sid: String, @Field("chat_id") chatId: Long, @Field("user_id") userId: Long): Call<ApiResponse<Unit>>

    companion object {
        // Cached service; null until getApi has completed once.
        private var instance: ChatApi? = null

        suspend fun getApi(): ChatApi {
            val existing = instance
            if (existing != null) {
                return existing
            }
            // Wait until the API environment is ready before creating the service
            val poller = ApiEnvironment
            // Polls with no timeout, so callers stay suspended for as long as the environment is
            // not ready.
            while (!poller.isReady()) {
                delay(50L)
            }
            instance = poller.retrofit().create(ChatApi::class.java)
            return instance!!
        }
    }
}
