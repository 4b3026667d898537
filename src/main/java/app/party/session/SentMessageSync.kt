/*
 * After a party message is sent, this loads the messages after resultMsgId from partyVM and wraps
 * them as a PMsgPage. It merges that page into the current one, shrinks the result and pushes it
 * to the UI. On failure it only logs a warning, and only when warn logging is enabled.
 */
package app.party.session

import app.debug.DebugFlags
import android.util.Log
import app.party.cache.PMsgPage
import app.result.Result
import kotlin.math.max
import pb.Group

suspend fun PartySessionVM.syncSentMessage(resp: Group.PartyMessageSendResponse, resultMsgId: Long) {
    val partyVM = requireImViewModel(this).partyVM
    val result = partyVM.loadNextMessages(resp.partyId, resultMsgId, false)
    if (result is Result.Success) {
        val nextPage = result.value
        val list = nextPage.chatMessageListList
        val cachedLastMsgId = requireImViewModel(this).partyVM.getPartyLastMsgId(nextPage.partyId) ?: 0L
        // The larger id wins, so this sync never moves the last id backwards: a cached 50 and a
        // response of 48 give 50. With no cached id, the cached side counts as 0.
        val lastMsgId = max(cachedLastMsgId, nextPage.lastMessageId)
        val newPageInfo = if (list.isEmpty()) {
            PMsgPage(lastMsgId, LongRange.EMPTY, emptyList(), null)
        } else {
            PMsgPage(
                    lastId = lastMsgId,
                    range = list.first().messageId..list.last().messageId,
                    data = list,
                    latestId = lastMsgId
            )
        }
        val newPage = shrinkMsgList(requirePageInfo(this).merge(newPageInfo))
        if (DebugFlags.debugEnabled) {
            Log.d("PartySessionVM/P", "sent ${resp.messageId} sync done with: ${newPage.range} " +
                    "lastId:$lastMsgId target:$lastMsgId. notify ui")
        }
        notifyPageChange(newPage)
    }
    if (result is Result.Failure) {
        if (DebugFlags.warnEnabled) {
            Log.w("PartySessionVM/P",
                    "sync msg after sent ${resp.messageId} failed. cause: ${result.error.cause}")
        }
    }
}
