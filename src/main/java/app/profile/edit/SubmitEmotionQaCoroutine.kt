/*
 * Wraps the love-question submission as a suspend function of a key. The shared builder is read
 * only when invoked, so anything appended to it earlier is sent.
 */
package app.profile.edit

import app.emotion.ProfileApi
import app.net.ApiResponse
import retrofit2.Call

class SubmitEmotionQaCoroutine(private val jsonBuilder: StringBuilder) : suspend (String) -> Call<ApiResponse<Any>> {
    override suspend operator fun invoke(pendingKey: String) =
        ProfileApi.fetchInstance().submitLoveQuestion(pendingKey, jsonBuilder.toString())
}
