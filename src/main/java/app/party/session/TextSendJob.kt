/*
 * Builds a text party message with the text, the top flag and the ids of mentioned users. It then
 * sends the message inside vm.withImViewModelAsync and calls onMessageSent on success. The raw
 * response is passed to the optional callback whether it is a Success or a Failure. No exceptions
 * are caught here, so failures in building or sending propagate to the caller.
 */
package app.party.session

import app.result.Result
import app.im.core.CoreSession as SessionHolder
import app.chat.session2.TextContentSetter
import app.message.util.*
import pb.Conversation.ChatMessageType
import pb.Group.PartyMessageSendResponse

class TextSendJob(
    private val vm: PartySessionVM,
    private val text: String,
    private val isTop: Boolean,
    private val atList: List<Long>,
    private val callback: ((Any?) -> Unit)?,
) {
    suspend fun invokeSuspend() {
        val partyId = vm.partyId
        val type = ChatMessageType.CMT_Text
        val dependency = SessionHolder.dependency
        val request = buildPartyMessageRequest(
            partyId,
            type,
            dependency.source,
            TextContentSetter { b -> val builder = b as pb.Conversation.ChatCT_Text.Builder
                builder.setText(text)
                builder.setIsTop(isTop)
                // Every id in atList is appended, and an empty list adds no mentions.
                builder.addAllAt(atList)
            }
        )
        vm.withImViewModelAsync { imVm ->
            val response = imVm.getPartyViewModel().sendMessageAsync(vm.partyId, request)
            if (response is Result.Success) {
                PartySessionVM.onMessageSent(vm, response.value as PartyMessageSendResponse)
            }
            // The callback runs after onMessageSent, so the session state is already updated when
            // it sees a Success.
            callback?.invoke(response)
        }
    }
}
