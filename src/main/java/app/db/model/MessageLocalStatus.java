/*
 * Stores the local send state of one message: its primary id, a required SendStatus, a read flag
 * and optional extra text. The mask constructor fills in a default for each field whose bit is
 * set. The no-argument constructor calls it with every bit set.
 */
package app.db.model;

import app.chat.model.SendStatus;
import kotlin.jvm.internal.Intrinsics;

public final class MessageLocalStatus {
    public final String extraInfo;
    public boolean isRead;
    public final long primaryId;
    public final SendStatus sendState;

    public MessageLocalStatus(long primaryId, SendStatus sendStatus, boolean isRead, String extraInfo) {
        // sendState must not be null here; a null throws before any field is set.
        Intrinsics.checkNotNullParameter(sendStatus, "sendState");
        this.primaryId = primaryId;
        this.sendState = sendStatus;
        this.isRead = isRead;
        this.extraInfo = extraInfo;
    }

    // Defaults constructor: sendState becomes INIT when bit 2 is set, extraInfo becomes null when bit 8 is set.
    public MessageLocalStatus(long primaryId, SendStatus sendStatus, boolean z, String str, int i) {
        // Bit 1 replaces primaryId with -1.
        if ((i & 1) != 0) {
            primaryId = -1;
        }
        SendStatus sendStatus2 = (i & 2) != 0 ? SendStatus.INIT : sendStatus;
        // This check runs after the substitution, so a null sendStatus is accepted only when bit 2
        // is set.
        Intrinsics.checkNotNullParameter(sendStatus2, "sendState");
        this.primaryId = primaryId;
        this.sendState = sendStatus2;
        // Bit 4 forces isRead to false whatever z holds.
        this.isRead = (i & 4) != 0 ? false : z;
        this.extraInfo = (i & 8) != 0 ? null : str;
    }

    public MessageLocalStatus() {
        // Mask 15 sets bits 1, 2, 4 and 8, so the passed 0 and nulls are all replaced. The result
        // has primaryId -1, sendState INIT, isRead false and extraInfo null.
        this(0, null, false, null, 15);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageLocalStatus)) {
            return false;
        }
        MessageLocalStatus messageLocalStatus = (MessageLocalStatus) obj;
        // areEqual treats two null extraInfo values as equal instead of throwing.
        return this.primaryId == messageLocalStatus.primaryId && Intrinsics.areEqual(this.sendState, messageLocalStatus.sendState) && this.isRead == messageLocalStatus.isRead && Intrinsics.areEqual(this.extraInfo, messageLocalStatus.extraInfo);
    }

    public int hashCode() {
        int i = Long.hashCode(this.primaryId) * 31;
        SendStatus sendStatus = this.sendState;
        int i2 = (i + (sendStatus != null ? sendStatus.hashCode() : 0)) * 31;
        int i3 = (i2 + (this.isRead ? 1 : 0)) * 31;
        String str = this.extraInfo;
        return i3 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "MessageLocalStatus(primaryId=" + this.primaryId + ", sendState=" + this.sendState + ", isRead=" + this.isRead + ", extraInfo=" + this.extraInfo + ")";
    }
}
