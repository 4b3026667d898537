/*
 * Declares form-encoded POST endpoints that read and update greeting items and reply items and
 * fetch their voice demo texts. Every endpoint sends a sid field and returns a Retrofit Call of
 * ApiResponse, which the caller must execute or enqueue itself. The companion's get suspends,
 * polling until ApiEnvironment reports ready. It then creates the interface from that
 * environment's retrofit once and reuses the instance on later calls. So get must be called from a
 * coroutine before any endpoint can be used.
 */
package app.chat.voice

import app.net.ApiEnvironment
import app.net.ApiResponse
import com.garrerix.android.features.me.setting.msgass.HelloMessageResp
import com.garrerix.android.features.me.setting.msgass.HelloReplyMessageResp
import kotlinx.coroutines.delay
import retrofit2.Call

/**
 * 问候消息编辑页使用的 API。
 */
interface AssistantApi {

    @retrofit2.http.POST("messenger/get_hi_items")
    @retrofit2.http.FormUrlEncoded
    fun getHiItems(
        @retrofit2.http.Field("sid") sid: String
    ): Call<ApiResponse<HelloMessageResp>>

    @retrofit2.http.POST("messenger/get_reply_items")
    @retrofit2.http.FormUrlEncoded
    fun getReplyItems(
        @retrofit2.http.Field("sid") sid: String
    ): Call<ApiResponse<HelloReplyMessageResp>>

    /**
     * Replaces the reply item at position sn. Fields that do not fit msgType are still sent, as
     * empty strings or a zero voiceTime.
     */
    @retrofit2.http.POST("messenger/update_reply_item")
    @retrofit2.http.FormUrlEncoded
    fun updateReplyItem(
        @retrofit2.http.Field("sid") sid: String,
        @retrofit2.http.Field("sn") sn: Int,
        @retrofit2.http.Field("msg_type") msgType: String,
        @retrofit2.http.Field("content") content: String,
        @retrofit2.http.Field("image_path") imagePath: String,
        @retrofit2.http.Field("voice_path") voicePath: String,
        @retrofit2.http.Field("voice_time") voiceTime: Int
    ): Call<ApiResponse<Any?>>

    /**
     * Same fields as updateReplyItem. For an image the page sends msgType "image", the uploaded
     * path as imagePath, empty content and voicePath, and voiceTime 0.
     */
    @retrofit2.http.POST("messenger/update_hi_item")
    @retrofit2.http.FormUrlEncoded
    fun updateHiItem(
        @retrofit2.http.Field("sid") sid: String,
        @retrofit2.http.Field("sn") sn: Int,
        @retrofit2.http.Field("msg_type") msgType: String,
        @retrofit2.http.Field("content") content: String,
        @retrofit2.http.Field("image_path") imagePath: String,
        @retrofit2.http.Field("voice_path") voicePath: String,
        @retrofit2.http.Field("voice_time") voiceTime: Int
    ): Call<ApiResponse<Any?>>

    @retrofit2.http.POST("messenger/get_hi_voice_demo_text")
    @retrofit2.http.FormUrlEncoded
    fun getHiVoiceDemoText(
        @retrofit2.http.Field("sid") sid: String
    ): Call<ApiResponse<HiOrReplyVoiceTextResp>>

    @retrofit2.http.POST("messenger/get_reply_voice_demo_text")
    @retrofit2.http.FormUrlEncoded
    fun getReplyVoiceDemoText(
        @retrofit2.http.Field("sid") sid: String
    ): Call<ApiResponse<HiOrReplyVoiceTextResp>>

    companion object {
        // Assigned only inside get, after the environment is ready. Reading it earlier would
        // throw, so get checks isInitialized before returning it.
        private lateinit var default: AssistantApi

        suspend fun get(): AssistantApi {
            if (!::default.isInitialized) {
                val env = ApiEnvironment
                // wait until the environment is ready
                while (!env.isReady()) {
                    // Polls every 50 ms. Because delay suspends instead of blocking, cancelling
                    // the calling coroutine also ends the wait.
                    delay(50)
                }
                default = env.retrofit().create(AssistantApi::class.java)
            }
            return default
        }
    }
}
