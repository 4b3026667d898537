/*
 * Submits the chosen feedback tags, with an empty comment, for the chat and message ids held by
 * the feedback modal. On success it shows a thank-you toast and hides the modal. On failure it
 * reports the error and leaves the modal open. SubmitFeedbackCoroutine wraps the job so a scope
 * can launch it as a block, starting run on the continuation it is given.
 */
package app.call

import app.message.util.safeRequest
import app.result.Result
import com.garrerix.android.R
import app.message.util.hideModal
import app.message.util.reportFailure
import app.util.AppUtils
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FeedbackSubmitCoroutine(
    private val modal: CallFeedbackModal,
    private val tags: String
) {
    suspend fun run() {
        // safeRequest supplies the session id to this lambda. The ids are read from the modal at
        // the moment the request is built.
        val result = safeRequest { sid -> CallApi.getApi().submitFeedback(
            sid = sid,
            chatId = modal.chatId.value,
            messageId = modal.messageId.value,
            tags = tags,
            comment = ""
        ) }
        if (result is Result.Success) {
            val resp = result.data
            AppUtils.showToastRes(modal.requireContext(), R.string.thank_you_feedback)
            hideModal(modal.host, modal)
        }
        // A failure does not close the modal, so the user stays on the same screen.
        if (result is Result.Failure) {
            result.failure.reportFailure()
        }
    }
}

/** [FeedbackSubmitCoroutine] as the block the submit button launches (SubmitClickListener). */
class SubmitFeedbackCoroutine(modal: CallFeedbackModal, tags: String, completion: Any?) :
    Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    /**
     * The job is created once per wrapper, so every invoke reruns it with the same modal and tags.
     */
    private val job = FeedbackSubmitCoroutine(modal, tags)

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Unit>): Any? =
        suspend { job.run() }.startCoroutineUninterceptedOrReturn(completion)
}
