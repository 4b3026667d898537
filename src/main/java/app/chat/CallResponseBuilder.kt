package app.chat

import pb.Session
import pub.fury.im.domain.entity.EMessage

/**
 * Passed to MessageContentConverter.convertWith to build a call response that points back to the message's
 * chat and message id.
 */
class CallResponseBuilder(
    private val message: EMessage,
    private val reason: String,
    private val status: Session.Chat2CallStatus
) : (MessageContentConverter) -> Session.Chat2CT_CallResponse {
    override fun invoke(contents: MessageContentConverter): Session.Chat2CT_CallResponse {
        return Session.Chat2CT_CallResponse.newBuilder().apply {
            callChatId = message.chatId
            callMessageId = message.messageId
            // Qualified because inside apply the builder's own reason and status properties shadow
            // the constructor parameters.
            reason = this@CallResponseBuilder.reason
            status = this@CallResponseBuilder.status
        }.build()
    }
}
