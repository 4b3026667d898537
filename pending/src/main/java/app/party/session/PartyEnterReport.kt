package app.party.session

import android.util.Log
import app.log.DebugFlags
import app.party.cache.PartyVM
import app.result.Result.Err
import app.result.Result.Ok
import pub.fury.im.imsdk.session.party.PartyInfo

internal suspend fun PartyVM.partyEnterReport(partyInfo: PartyInfo) {
    when (val enterResult = this.enterParty(partyInfo.partyId)) {
        is Err -> if (DebugFlags.error) {
            "enter party[${partyInfo.partyId}] report failed: ${enterResult.e.message}"
                .also {
                    Log.e("PartySessionVM/P", it, null)
                }
        }
        is Ok -> {
            val response = enterResult.v
            if (DebugFlags.verbose) {
                "enter party[${partyInfo.partyId}] reported".let {
                    Log.v("PartySessionVM/P", it)
                }
            }
            // The server's partyId and lastMessageId override the passed info, so the cache
            // follows the server after entering.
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
