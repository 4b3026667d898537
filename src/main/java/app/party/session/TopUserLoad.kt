package app.party.session

import app.message.util.apiCall
import app.result.Result

/**
 * Fetches one top member for partyId and posts its user, possibly null, to userInfoLiveData.
 * Failures are ignored.
 */
suspend fun PartySessionVM.loadTopUser() {
    val result = apiCall {
        PartyApi.get().listTopMembers(it, partyId, "wealth", 1)
    }
    if (result is Result.Success) {
        val user = result.value.list?.firstOrNull()?.user
        userInfoLiveData.value = user
    }
}
