/*
 * Fetches a demo voice slogan and shows its content in the page's content text view.
 * RefreshTextSectionCoroutine hands FetchVoiceSloganCoroutine to safeApiCall, which runs it and
 * yields a Result. On success the text is written, and on failure it goes to reportFailure.
 * ReloadVoiceSignCoroutine runs the same refresh for a VoiceSignPage.
 */
package app.profile.edit

import app.result.Result
import android.widget.TextView
import app.emotion.ProfileApi
import app.api.ViewIds
import app.message.util.reportFailure
import app.message.util.safeApiCall
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import pub.fury.im.features.user.VoiceSloganDemoResp
import app.net.ApiResponse
import retrofit2.Call

internal class RefreshTextSectionCoroutine(@JvmField val page: UploadVoiceSignPage) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = safeApiCall(block = FetchVoiceSloganCoroutine())
        if (result is Result.Success<*>) {
            // The success value is cast to VoiceSloganDemoResp. If the cached view lookup returns
            // null, the text is not set.
            val resp = result.value as VoiceSloganDemoResp
            (page.findViewByIdCached(ViewIds.contentTextView) as TextView?)?.text = resp.content
        }
        if (result is Result.Failure) {
            result.failure.reportFailure()
        }
    }

    internal class FetchVoiceSloganCoroutine : suspend (String) -> Call<ApiResponse<VoiceSloganDemoResp>> {

        override suspend fun invoke(apiKey: String): Call<ApiResponse<VoiceSloganDemoResp>> {
            val key = apiKey
            return ProfileApi.fetchInstance().getVoiceSloganDemo(key)
        }
    }
}

/** RefreshTextSectionCoroutine under the name VoiceSignPage launches it by. */
class ReloadVoiceSignCoroutine(private val page: VoiceSignPage) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored, and the object is built exactly as the primary
     * constructor builds it.
     */
    constructor(page: VoiceSignPage, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(page)

    override suspend fun invoke(scope: CoroutineScope) = RefreshTextSectionCoroutine(page)(scope)
}
