/*
 * Handles a menu action on a party message. It shows PhotoPermissionLogger on the page's
 * navigation host, then runs SendMessageJob with the page's party id and the message id. On a
 * Failure it dismisses the logger and reports the failure. On a Success it dismisses the logger
 * and shows a string-resource toast.
 */
package app.party.session

import app.message.util.reportFailure
import app.result.Result
import app.features.request.SendMessageJob
import app.message.util.*
import app.ui.dialog.MessageActionHandler
import app.util.AppUtils.showToastRes
import pb.Conversation.ChatMessage
import pub.fury.lib.meta.Failure

class PartyMsgMenuClickJob(
    private val page: PartyMsgListPage,
    private val message: ChatMessage,
) {
    suspend fun invokeSuspend() {
        MessageActionHandler.PhotoPermissionLogger.show(page.navigationHost)
        // The party id comes from the page, not from the message.
        val partyId = PartyMsgListPage.partyIdOf(page)
        val messageId = message.messageId
        val result = runRequest(block = SendMessageJob(partyId, messageId))
        if (result is Result.Failure) {
            val failure: Failure = result.failure
            MessageActionHandler.PhotoPermissionLogger.dismiss(page.navigationHost)
            failure.reportFailure()
        }
        if (result is Result.Success) {
            MessageActionHandler.PhotoPermissionLogger.dismiss(page.navigationHost)
            page.requireContext().showToastRes(2131886370)
        }
    }
}
