/*
 * After a send, reloads the latest page of messages for the party named in the send response and
 * passes it to notifyPageChange. A failure only produces a log line when DebugFlags.warn is set.
 */
package app.party.session

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import app.party.cache.PMsgPage
import pb.Group.PartyMessageListResponse
import pb.Group.PartyMessageSendResponse
import kotlin.math.max

internal suspend fun PartySessionVM.partySentMessageSync(sentResp: PartyMessageSendResponse) {
    if (DebugFlags.verbose) {
        "sent ${sentResp.messageId} diff greater than a page size. load latest".also {
            Log.v("PartySessionVM/P", it)
        }
    }
    val resp = conversationViewModel.partyViewModel.loadLatestMessages(sentResp.partyId, false)
    if (resp is Result.Success<*>) {
        // The Result.Success value is cast without a check; any other payload type throws here.
        val listResp = resp.value as PartyMessageListResponse
        val messageList = listResp.chatMessageListList
        // newest known id: the locally cached one or the server's, whichever is larger
        val lastId = max(
            conversationViewModel.partyViewModel.localLastMessageId(listResp.partyId) ?: 0L,
            listResp.lastMessageId
        )
        // An empty list gives an empty range and a null last field. Otherwise the range runs from
        // the first to the last message id. For example, ids 101..120 with a cached last id of 125
        // and a server last id of 118 give lastId 125 and range 101..120. A descending list would
        // make this range empty.
        val newPage = if (messageList.isEmpty()) {
            PMsgPage(lastId, LongRange.EMPTY, listOf(), null)
        } else {
            PMsgPage(
                lastId,
                messageList.first().messageId..messageList.last().messageId,
                messageList,
                lastId
            )
        }
        if (DebugFlags.debug) {
            "sent ${sentResp.messageId} sync done with: ${newPage.range} lastId:$lastId target:$lastId. notify ui".also {
                Log.d("PartySessionVM/P", it)
            }
        }
        // The page is published only on success.
        notifyPageChange(newPage)
    }
    // A failed reload leaves the current page as it is, since notifyPageChange is not called.
    if (resp is Result.Failure<*>) {
        if (DebugFlags.warn) {
            "sync msg after sent ${sentResp.messageId} failed. cause: ${resp.failure.message}".also {
                Log.w("PartySessionVM/P", it)
            }
        }
    }
}
