package app.party.rank.load

import app.party.session.PartyApi
import app.util.AppUtils

// The names the ranking loaders call (RichDataLoader): one-line homes.

/** The wealth list's view model under the loader's name. */
typealias RichViewModel = RichListViewModel

suspend fun PartyApi.Companion.getApi(): PartyApi = PartyApi.get()

/** `party/top` of [partyId]: the top members by [type] ("wealth" or "rank" = charm). */
fun AppUtils.joinPartyDefault(api: PartyApi, sid: String, partyId: Long, type: String) = api.listTopMembers(sid, partyId, type, 20)
