/*
 * Refreshes a party's details from the server and returns that result unchanged, applying side
 * effects along the way.
 */
package app.party.session

import app.result.Result
import app.im.client.ImChatPresenter
import pb.Group.PartyDetailResponse
import pub.fury.im.common.error.TcpReqFailure
import pub.fury.im.imsdk.session.party.PartyInfo

internal suspend fun ImChatPresenter.partyDetailRefresh(session: PartySessionVM, info: PartyInfo) =
    partyViewModel.refreshPartyDetail(info.partyId).also { result ->
        when (result) {
            is Result.Failure -> if (result.failure is TcpReqFailure && result.failure.errorCode == 60301L) {
                session.onBanned()
            }
            is Result.Success -> {
                // On success, the response's party id and last message id are copied into the
                // given info, which is stored with the tag "PARTY DETAIL".
                val resp = result.value as PartyDetailResponse
                partyViewModel.updatePartyInfo(
                    info.copy(partyId = resp.partyId, lastMessageId = resp.lastMessageId),
                    "PARTY DETAIL"
                )
            }
        }
    }
