/*
 * Sends a prepared recall request for the current party. On success it replaces the stored message
 * with its revoked form and shows a tip; on failure it shows the failure's tip.
 */
package app.party.session

import app.result.Result
import app.im.request.DataRequest
import app.message.util.markRevoked
import app.message.util.showTip
import pb.Conversation.ChatMessage
import pb.Group.PartyMessageSendRequest

internal suspend fun PartyMsgListPage.messageRecall(
    req: DataRequest<PartyMessageSendRequest>,
    message: ChatMessage
) {
    val vm = conversationVM.value.partyViewModel
    vm.sendMessageAsync(partyIdOf(), req).also { result ->
        when (result) {
            is Result.Success -> {
                // The local copy changes only after the send succeeds. It is keyed by the
                // message's own party id and message id.
                vm.updateMessage(message.partyId, message.messageId, message.markRevoked())
                showTip("已撤回")
            }
            is Result.Failure -> result.failure.showTip()
        }
    }
}
