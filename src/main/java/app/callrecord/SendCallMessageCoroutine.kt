/*
 * Starts a chat with the user of a call record inside AppUtils.runGuarded, using code 19 for video
 * and 18 for voice. It sends a CallMessageRequest for that user. On success it starts or finishes
 * a TTLayoutConfig request depending on isVideo, and hands any returned chat to
 * PaymentManager.startChat. A failure result is reported.
 */
package app.callrecord

import app.common.TTLayoutConfig
import app.domain.usecase.request.CallMessageRequest
import app.message.sender.ChatViewModel
import app.message.util.report
import app.navigation.findNavigationHost
import app.payment.PaymentManager
import app.result.Result
import app.util.AppUtils
import com.garrerix.android.features.session.chat.callrecord.CallRecord
import com.garrerix.android.features.session.chat.callrecord.CallRecordController

suspend fun CallRecordController.sendCallMessageCoroutine(record: CallRecord) {
    val ownerActivity = this.fragment.requireActivity()
    AppUtils.runGuarded(ownerActivity, if (record.isVideo) 19 else 18) {
        val ret = ChatViewModel.fetchResult(CallMessageRequest(record.userInfo.userId, true)).onSuccess { viewResource ->
            if (record.isVideo) {
                TTLayoutConfig.startRequest()
            } else {
                TTLayoutConfig.finishRequest()
            }
            // When the result carries no chat, nothing is opened.
            viewResource.chat?.let { chat ->
                findNavigationHost(fragment)
                PaymentManager.startChat(
                    fragment.requireContext(),
                    chat,
                    record.isVideo
                )
            }
        }
        if (ret is Result.Failure) {
            ret.failure.report()
        }
        return@runGuarded
    }
}
