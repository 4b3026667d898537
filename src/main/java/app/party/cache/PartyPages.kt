package app.party.cache

import pb.Conversation
import pb.Group

private typealias Change = MsgListChange
private typealias Page = PMsgPage

/** A change of a party's message list by the names PartyVM passes (contents = data, startId = messageId). */
fun MsgListChange(
    partyId: Long,
    contents: List<Conversation.ChatMessage> = emptyList(),
    fetchType: Group.PartyMessageFetchType = Group.PartyMessageFetchType.PMFT_Latest,
    lastMessageId: Long,
    startId: Long = 0L,
): MsgListChange = Change(partyId, contents, fetchType, lastMessageId, startId)

/** A page of party messages: its range runs from the first to the last message's id. */
fun PMsgPage(messages: List<Conversation.ChatMessage>, lastMessageId: Long = 0L): PMsgPage =
    Page(
        lastMessageId,
        if (messages.isEmpty()) LongRange.EMPTY else LongRange(messages.first().messageId, messages.last().messageId),
        messages,
        null,
    )

/** The page by the names the room's sync steps pass (lastId = lastMessageId, latestId = targetId). */
fun PMsgPage(lastId: Long, range: LongRange, data: List<Conversation.ChatMessage>, latestId: Long?, vararg none: Unit): PMsgPage =
    Page(lastId, range, data, latestId)

fun PMsgPage.copy(
    lastMessageId: Long = this.lastMessageId,
    range: LongRange = this.range,
    data: List<Conversation.ChatMessage> = this.data,
    targetId: Long? = this.targetId,
): PMsgPage = Page(lastMessageId, range, data, targetId)
