/*
 * Builds a red-packet party message from text, amount and total, then sends it through the party
 * view model from the given ImChatPresenter. On success the server response goes to
 * PartySessionVM.onMessageSent so the session can record the sent message. The party id comes from
 * vm and the source from CoreSession's dependency.
 */
package app.party.session

import app.result.Result
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import app.im.core.CoreSession as SessionHolder
import app.chat.session2.RedPacketContentSetter
import app.im.client.ImChatPresenter
import app.message.util.*
import pb.Conversation.ChatMessageType
import pb.Group.PartyMessageSendResponse
import pub.fury.im.imsdk.impl.IMReqError

class RedPacketSendJob(
    private val vm: PartySessionVM,
    private val text: String,
    private val amount: Long,
    private val total: Long,
) {
    /**
     * Sends a red packet message to the party. Returns the send Result, or an error Result built
     * from any Exception other than cancellation thrown while building or sending.
     */
    suspend fun invokeSuspend(scope: ImChatPresenter): Any? {
        return try {
            val partyId = vm.partyId
            val dependency = SessionHolder.dependency
            val request = buildPartyMessageRequest(
                partyId,
                ChatMessageType.CMT_RedPacket,
                dependency.source,
                RedPacketContentSetter { b -> val builder = b as pb.Conversation.ChatCT_RedPacket.Builder
                    builder.setText(text)
                    builder.setAmount(amount)
                    builder.setTotal(total)
                }
            )
            val response = scope.getPartyViewModel().sendMessageAsync(vm.partyId, request)
            if (response is Result.Success) {
                // A Success value is expected to be a PartyMessageSendResponse, and the cast
                // throws otherwise.
                val sendResponse = response.value as PartyMessageSendResponse
                PartySessionVM.onMessageSent(vm, sendResponse)
            }
            // The response is returned as is, so a Failure from sendMessageAsync reaches the
            // caller unchanged.
            response
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of becoming an
            // error Result.
            throw e
        } catch (e: Exception) {
            val TAG = "PartySessionVM/P"
            val str = "sendImageMessage error: ${e.localizedMessage}"
            Log.e(TAG, str, e)
            val message = e.localizedMessage
                ?: "send message error. ${e.javaClass.simpleName}"
            toErrorResult(IMReqError(message))
        }
    }
}
