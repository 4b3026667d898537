/*
 * Builds outgoing chat messages from protobuf message content and wraps them into send requests.
 * contentType decides the message kind from whichever content field is set. createMessage gives a
 * message a fresh snowflake id and a send time. sendMessageRequest chains these steps:
 * contentType, then createMessage, then conversion with toChat2Message, then a
 * Chat2MessageSendRequest wrapped by MessageBuilder.
 */
package app.im.request

import app.chat.model.MessageKind
import app.im.AppContainer
import app.im.client.MessageBuilder
import app.message.util.packageTypeOf
import app.message.util.toChat2Message
import app.snowflake.SnowflakeGenerator
import pb.Session
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EMessage
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object MessageRequests {
    suspend fun createMessageFromContent(
        chat: EChat,
        content: Session.Chat2MessageContent,
    ): EMessage {
        // checkNotNull throws IllegalStateException when the data layer is null, so
        // AppContainer.dataLayer must be set up before this is called.
        val me = checkNotNull(AppContainer.dataLayer).store.currentUser
        val contentType = contentType(content)
        val data = content.toByteArray()
        return chat.newMessage(me,contentType,data)
    }

    suspend fun createMessage(
        message: EMessage,
        messageType: MessageKind,
        content: Session.Chat2MessageContent,
    ): EMessage {
        // The block returns either the id at once or the suspension marker, in which case the
        // generator resumes the continuation later; that continuation is not intercepted, so the
        // code after the resume runs on the thread that resumes it.
        val id = suspendCoroutineUninterceptedOrReturn<Long> { SnowflakeGenerator.INSTANCE.awaitNextId(it) }
        val data = content.toByteArray()
        // The timestamp is in whole seconds because integer division drops the milliseconds, e.g.
        // 1_700_000_000_999 ms becomes 1_700_000_000.
        return message.createOutgoing(
            messageId = id,
            messageType = messageType,
            messageData = data,
            currentTimestamp = System.currentTimeMillis() / 1000
        )
    }

    suspend fun sendMessageRequest(
        message: EMessage,
        content: Session.Chat2MessageContent,
    ): DataRequest<Session.Chat2MessageSendRequest> {
        val type = contentType(content)
        val one = createMessage(message, type, content)
        val msg = one.toChat2Message()
        val data = Session.Chat2MessageSendRequest.newBuilder()
            .setChatMessage(msg)
            .build()
        val builder = MessageBuilder<Session.Chat2MessageSendRequest>()
        builder.setData(data)
        // The packet type number comes from the request's own class, so it always matches the
        // Chat2MessageSendRequest payload set just above.
        builder.messageType = data.javaClass.packageTypeOf().number
        return builder.build()
    }

    /**
     * Checks run in a fixed order and the first field found set decides the kind; if several were
     * set, Call would win over Text, and content with none of these fields maps to Unknown.
     */
    fun contentType(content: Session.Chat2MessageContent): MessageKind {
        return if (content.hasCall()) {
            MessageKind.Call
        } else if (content.hasText()) {
            MessageKind.Text
        } else if (content.hasCallResponse()) {
            MessageKind.CallResponse
        } else if (content.hasVoice()) {
            MessageKind.Voice
        } else if (content.hasExchangeLocation()) {
            MessageKind.ExchangeLocation
        } else if (content.hasExchangeLocationResponse()) {
            MessageKind.ExchangeLocationResponse
        } else if (content.hasExchangeWechat()) {
            MessageKind.ExchangeWechat
        } else if (content.hasExchangeWechatGuide()) {
            MessageKind.ExchangeWechatGuide
        } else if (content.hasExchangeWechatResponse()) {
            MessageKind.ExchangeWechatResponse
        } else if (content.hasSystem()) {
            MessageKind.System
        } else if (content.hasInfoCard()) {
            MessageKind.InfoCard
        } else if (content.hasGift()) {
            MessageKind.Gift
        } else if (content.hasImage()) {
            MessageKind.Image
        } else if (content.hasRedPacket()) {
            MessageKind.RedPacket
        } else if (content.hasRevoke()) {
            MessageKind.Revoke
        } else if (content.hasLocation()) {
            MessageKind.Location
        } else if (content.hasFace()) {
            MessageKind.Face
        } else if (content.hasNameCard()) {
            MessageKind.NameCard
        } else {
            MessageKind.Unknown
        }
    }
}
