/*
 * Immutable pairing of a message list with the ChangeReason that produced it, compared and hashed
 * by both fields.
 */
package app.chat.message2;

import chat.util.ops.MessageUtils;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import pub.fury.im.domain.entity.EMessage;

public final class MessageList {
    public final List<EMessage> list;
    public final ChangeReason reason;

    /**
     * Both arguments are rejected when null, so a built instance always has a list and a reason.
     */
    public MessageList(List<EMessage> list, ChangeReason reason) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.list = list;
        this.reason = reason;
    }

    /** The messages of the list (the name the list's view model reads). */
    public List<EMessage> getMessages() {
        return this.list;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MessageList) {
                MessageList other = (MessageList) o;
                // List equality is element-wise per java.util.List, so two MessageLists with equal
                // messages in the same order and equal reasons are equal even when the list
                // objects differ.
                if (Intrinsics.areEqual(this.list, other.list) && Intrinsics.areEqual(this.reason, other.reason)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<EMessage> list = this.list;
        int reasonHash = 0;
        int result;
        if (list != null) {
            result = list.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        ChangeReason reason = this.reason;
        if (reason != null) {
            reasonHash = reason.hashCode();
        }

        // Computed as listHash*31 + reasonHash; for example, hashes 2 and 5 give 67.
        return (result + reasonHash);
    }

    @Override
    public String toString() {
        return MessageUtils.newBuilderFromString("MessageList(list=").append(this.list).append(", reason=").append(this.reason).append(")").toString();
    }
}
