/*
 * Wraps an OAIDError as a Failure so OAID lookup errors can travel as the shared failure type,
 * with the error's message as the failure message. Equality, hashing and the text form all depend
 * only on the wrapped reason.
 */
package pub.fury.uuid;

import app.oaid.OAIDError;

import chat.util.ops.MessageUtils;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.lib.meta.Failure;

public final class OAIDFailure extends Failure {
    public final OAIDError reason;

    public OAIDFailure(OAIDError reason) {
        super(reason.message);
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only when the other object is also an OAIDFailure and the two reasons match
        // through Intrinsics.areEqual, which tolerates nulls on either side.
        if (!(obj instanceof OAIDFailure) || !Intrinsics.areEqual(this.reason, ((OAIDFailure) obj).reason)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Kept in step with equals: equal reasons give equal hashes, and a null reason hashes to
        // 0.
        OAIDError reason = this.reason;
        if (reason != null) {
            return reason.hashCode();
        }
        return 0;
    }

    @Override // java.lang.Object
    public String toString() {
        return MessageUtils.newBuilderFromString("OAIDFailure(reason=").append(this.reason).append(")").toString();
    }
}
