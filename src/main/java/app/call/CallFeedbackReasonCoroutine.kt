/*
 * Builds, but does not execute, the Retrofit call that fetches feedback reasons for one chat
 * message, using the given session id.
 */
package app.call

import app.net.ApiResponse
import retrofit2.Call

class CallFeedbackReasonCoroutine(
    private val chatId: Long,
    private val messageId: Long
) {
    suspend fun run(sessionId: String?): Call<ApiResponse<CallFeedbackReasonResp>> = CallApi.getApi().getFeedbackConfig(
        sid = sessionId,
        chatId = chatId,
        messageId = messageId
    )
}
