/*
 * Reports entry into a party through enterParty. On success it stores the party info with the
 * server's party id and last message id, tagged "PARTY ENTER".
 */
package app.party.session

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import app.party.cache.PartyVM
import pub.fury.im.imsdk.session.party.PartyInfo

internal suspend fun PartyVM.partyEnterReport(partyInfo: PartyInfo) {
    when (val enterResult = this.enterParty(partyInfo.partyId)) {
        is Result.Failure -> if (DebugFlags.error) {
            "enter party[${partyInfo.partyId}] report failed: ${enterResult.failure.message}"
                .also {
                    Log.e("PartySessionVM/P", it, null)
                }
        }
        is Result.Success -> {
            val response = enterResult.value
            // Verbose logging is gated separately; the info update below runs on every success.
            if (DebugFlags.verbose) {
                "enter party[${partyInfo.partyId}] reported".let {
                    Log.v("PartySessionVM/P", it)
                }
            }
            this.updatePartyInfo(
                partyInfo.copy(
                    partyId = response.partyId,
                    lastMessageId = response.lastMessageId
                ),
                "PARTY ENTER"
            )
        }
    }
}
