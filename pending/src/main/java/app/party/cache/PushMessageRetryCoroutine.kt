/*
 * Handles a retried push exactly like the first push, updating the stored message by party and
 * message id.
 */
package app.party.cache

import pb.Conversation

public suspend fun PartyVM.pushMessageRetry(message: Conversation.ChatMessage) {
    updateMessage(message.partyId, message.messageId, message = message)
}
