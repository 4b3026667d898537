package app.features.request

import app.message.util.safeRequest
import app.party.session.PartyApi

/** The VIP menu's delete of a room's message, as the request block runRequest runs. */
fun SendMessageJob(partyId: Long, messageId: Long): suspend () -> app.result.Result<Any> =
    { safeRequest { PartyApi.get().deleteMessage(it, partyId, messageId) } }
