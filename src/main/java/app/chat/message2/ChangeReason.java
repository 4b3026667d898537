/*
 * Immutable value describing why a message list changed: the affected messages, the kind of
 * change, and the largest and smallest message ids held before it. Equality and hashing cover all
 * four fields, so two reasons built from equal lists, the same type and the same bounds compare
 * equal.
 */
package app.chat.message2;

import chat.util.ops.MessageUtils;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import pub.fury.im.domain.entity.EMessage;

public final class ChangeReason {
    public final List<EMessage> event;
    public final ChangeType type;
    public final long maxIdBeforeChange;
    public final long minIdBeforeChange;

    /**
     * event and type are rejected when null, so the null branches in hashCode are never taken for
     * a built instance.
     */
    public ChangeReason(List<EMessage> event, ChangeType type, long maxIdBeforeChange, long minIdBeforeChange) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(type, "type");
        this.event = event;
        this.type = type;
        this.maxIdBeforeChange = maxIdBeforeChange;
        this.minIdBeforeChange = minIdBeforeChange;
    }

    /** The messages the change is about (the name the list's view model reads). */
    public List<EMessage> getMessages() {
        return this.event;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChangeReason) {
                ChangeReason other = (ChangeReason) o;
                if (Intrinsics.areEqual(this.event, other.event) && Intrinsics.areEqual(this.type, other.type) && this.maxIdBeforeChange == other.maxIdBeforeChange && this.minIdBeforeChange == other.minIdBeforeChange) {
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
        List<EMessage> event = this.event;
        int typeHash = 0;
        int result;
        if (event != null) {
            result = event.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        ChangeType type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }

        // Folds the fields in declaration order, multiplying by 31 at each step: ((eventHash*31 +
        // typeHash)*31 + Long.hashCode(max))*31 + Long.hashCode(min), where Long.hashCode(5) is 5.
        // The type's hash is the enum's identity hash, so the result can differ between runs.
        return (((result + typeHash) * 31 + Long.hashCode(this.maxIdBeforeChange)) * 31 + Long.hashCode(this.minIdBeforeChange));
    }

    @Override
    public String toString() {
        return MessageUtils.appendLongString(MessageUtils.newBuilderFromString("ChangeReason(event=").append(this.event).append(", type=").append(this.type).append(", maxIdBeforeChange=").append(this.maxIdBeforeChange).append(", minIdBeforeChange="), this.minIdBeforeChange, ")");
    }

    public static enum ChangeType {
        INIT,
        UPDATE,
        LATEST,
        HISTORY;

    }
}
