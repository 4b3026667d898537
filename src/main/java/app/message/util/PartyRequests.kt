package app.message.util

import app.im.client.MessageBuilder
import app.platform.profile.ProfileAware
import pb.Conversation
import pb.Group

/**
 * The IM request that sends a party message of [type] from this user to room [partyId], its content
 * filled by [content] (the party room's send jobs).
 */
fun buildPartyMessageRequest(partyId: Long, type: Conversation.ChatMessageType, source: String?,
                             content: (Conversation.ChatMessageContent.Builder) -> Any?) =
    MessageBuilder<Group.PartyMessageSendRequest>().setData(Group.PartyMessageSendRequest.newBuilder().setChatMessage(
        Conversation.ChatMessage.newBuilder().setSendTime(System.currentTimeMillis() / 1000).setPartyId(partyId)
            .setSenderId(ProfileAware.provider.userId!!).setSenderType(Conversation.ChatSenderType.CST_User)
            .setSource(source ?: "").setType(type)
            .setContent(Conversation.ChatMessageContent.newBuilder().also { content(it) })).build())
        .setMessageType(Group.PartyMessageSendRequest::class.java.packageTypeOf().number).build()

fun partySendRequest(partyId: Long, type: Conversation.ChatMessageType, source: String?,
                     content: (Conversation.ChatMessageContent.Builder) -> Any?) = buildPartyMessageRequest(partyId, type, source, content)
