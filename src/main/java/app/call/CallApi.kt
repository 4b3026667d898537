/*
 * Declares the form-encoded POST endpoints for submitting call feedback and for fetching the
 * feedback reason configuration, and builds one shared Retrofit service for them. Callers get the
 * service through getApi. On the first call, getApi polls every 50 ms until ApiEnvironment reports
 * ready, then creates the service and caches it in cachedApi for all later calls.
 */
package app.call

import app.net.ApiEnvironment
import app.net.ApiResponse
import app.message.util.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CallApi {

    @FormUrlEncoded
    @POST("chat/feedback/submit")
    fun submitFeedback(
        @Field("sid") sid: String?,
        @Field("chat_id") chatId: Long,
        @Field("message_id") messageId: Long,
        @Field("tags") tags: String,
        @Field("comment") comment: String
    ): Call<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("chat/feedback/config")
    fun getFeedbackConfig(
        @Field("sid") sid: String?,
        @Field("chat_id") chatId: Long,
        @Field("message_id") messageId: Long
    ): Call<ApiResponse<CallFeedbackReasonResp>>


    companion object {
        // Only getApi assigns this, so reading it before the first getApi call throws
        // UninitializedPropertyAccessException.
        lateinit var cachedApi: CallApi
        suspend fun getApi(): CallApi {
            if (!::cachedApi.isInitialized) {
                val env = ApiEnvironment
                // Wait until the API environment is ready before creating the service
                while (!env.isReady()) {
                    delay(50)
                }
                // The first call is the only one that reaches this line, because later calls find
                // cachedApi initialized.
                cachedApi = env.retrofit().create(CallApi::class.java)
            }
            return cachedApi
        }

    }
}
