/*
 * Fetches a demo text for the voice page and shows it in the page's content TextView.
 * page.fromSayHi picks the hi endpoint or the reply endpoint.
 */
package app.chat.voice

import app.result.Result
import android.widget.TextView
import app.api.ViewIds
import app.message.util.reportFailure
import app.message.util.withIo
class RefreshTextSection(private val page: UploadVoicePage) {
    suspend fun run() {
        val response: Result<HiOrReplyVoiceTextResp> = withIo {
            if (page.fromSayHi) AssistantApi.get().getHiVoiceDemoText(it) else AssistantApi.get().getReplyVoiceDemoText(it)
        }
        var text: String? = null
        if (response is Result.Success<HiOrReplyVoiceTextResp>) {
            text = response.data.content
            // page.view may be null, and then both the lookup and the assignment are skipped
            // without error.
            val tvText = page.view?.findViewById<TextView>(ViewIds.contentTextView)
            tvText?.text = text
        }
        (response as? Result.Failure<*>)?.let { it.failure.reportFailure() }
    }
}
