/*
 * An immutable value describing a change to one party's message list: the party id, the message
 * data, the fetch type and two message ids. The main constructor requires a non-null list and
 * fetch type. The mask constructor fills in defaults and then delegates to the main one. Equality,
 * hashing and the string form all cover the same five fields, so two changes with equal lists and
 * ids compare equal and hash alike.
 */
package app.party.cache;

import chat.util.ops.MessageUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pb.Conversation;
import pb.Group;

public final class MsgListChange {
    public final long partyId;
    public final List<Conversation.ChatMessage> data;
    public final Group.PartyMessageFetchType fetchType;
    public final long lastMessageId;
    public final long messageId;

    /**
     * A null data list or fetch type is rejected by the Kotlin not-null check before any field is
     * stored. The list reference is stored as given.
     */
    public MsgListChange(long partyId, List<Conversation.ChatMessage> data, Group.PartyMessageFetchType fetchType, long lastMessageId, long messageId) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(fetchType, "fetchType");
        this.partyId = partyId;
        this.data = data;
        this.fetchType = fetchType;
        this.lastMessageId = lastMessageId;
        this.messageId = messageId;
    }

    /**
     * Bit 2 picks EmptyList.INSTANCE for data, bit 4 picks PMFT_Latest for fetchType and bit 16 picks 0 for
     * messageId. partyId and lastMessageId are always taken as passed.
     */
    public /* synthetic */ MsgListChange(long partyId, List list, Group.PartyMessageFetchType fetchType, long lastMessageId, long messageId, int mask) {
        this(partyId, (mask & 2) != 0 ? EmptyList.INSTANCE : list, (mask & 4) != 0 ? Group.PartyMessageFetchType.PMFT_Latest : fetchType, lastMessageId, (mask & 16) != 0 ? 0L : messageId);
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once. Otherwise the object must be a MsgListChange
        // whose five fields all match, with the lists compared by their own equals.
        if (this != obj) {
            if (obj instanceof MsgListChange) {
                MsgListChange msgListChange = (MsgListChange) obj;
                if (this.partyId == msgListChange.partyId && Intrinsics.areEqual(this.data, msgListChange.data) && Intrinsics.areEqual(this.fetchType, msgListChange.fetchType)) {
                    if (this.lastMessageId == msgListChange.lastMessageId) {
                        if (this.messageId == msgListChange.messageId) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five fields with multiplier 31 in the same order that equals checks them, so
        // equal changes hash alike.
        int hashCode = Long.hashCode(this.partyId) * 31;
        List<Conversation.ChatMessage> list = this.data;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        Group.PartyMessageFetchType partyMessageFetchType = this.fetchType;
        return ((((hashCode2 + (partyMessageFetchType != null ? partyMessageFetchType.hashCode() : 0)) * 31) + Long.hashCode(this.lastMessageId)) * 31) + Long.hashCode(this.messageId);
    }

    @Override
    public String toString() {
        // Builds the form MsgListChange(partyId=..., ..., messageId=...) field by field.
        // MessageUtils.appendLongString appends messageId together with the closing parenthesis.
        StringBuilder builder = MessageUtils.newBuilderFromString("MsgListChange(partyId=");
        builder.append(this.partyId);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", fetchType=");
        builder.append(this.fetchType);
        builder.append(", lastMessageId=");
        builder.append(this.lastMessageId);
        builder.append(", messageId=");
        return MessageUtils.appendLongString(builder, this.messageId, ")");
    }
}
