/*
 * Routes a pushed party chat message into updateMessage, keyed by its party and message ids.
 */
package app.party.cache

import pb.Conversation

public suspend fun PartyVM.pushMessage(message: Conversation.ChatMessage) {
    updateMessage(message.partyId, message.messageId, message = message)
}
