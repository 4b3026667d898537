/*
 * Immutable pair of the id of the voice being played and a VIP flag. The EMPTY constant is built
 * from the same values the no-arg constructor uses, so new TempStatus() equals EMPTY.
 */
package app.chat.message2;

import chat.util.ops.MessageUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TempStatus {
    public final String playingVoiceId;
    public final boolean isVip;
    /**
     * Companion holds no state; static initialisation creates it before EMPTY.
     */
    public static final TempStatus.Companion Companion = new TempStatus.Companion((DefaultConstructorMarker) null);
    public static final TempStatus EMPTY;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TempStatus) {
                TempStatus other = (TempStatus) o;
                if (Intrinsics.areEqual(this.playingVoiceId, other.playingVoiceId) && this.isVip == other.isVip) {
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
        String playingVoiceId = this.playingVoiceId;
        int result;
        int vip;
        if (playingVoiceId != null) {
            vip = playingVoiceId.hashCode();
        } else {
            vip = 0;
        }

        // The local named vip first holds the id's hash; the result is idHash*31, plus 1 when
        // isVip is true and plus 0 otherwise.
        result = vip * 31;
        vip = this.isVip ? 1 : 0;
        return (result + vip);
    }

    @Override
    public String toString() {
        return MessageUtils.appendBoolean(MessageUtils.newBuilderFromString("TempStatus(playingVoiceId=").append(this.playingVoiceId).append(", isVip="), this.isVip, ")");
    }

    public TempStatus(String playingVoiceId, boolean isVip) {
        super();
        // Null ids are rejected, so the null branch in hashCode is not reached for built
        // instances.
        Intrinsics.checkNotNullParameter(playingVoiceId, "playingVoiceId");
        this.playingVoiceId = playingVoiceId;
        this.isVip = isVip;
    }

    public TempStatus() {
        this("", false);
    }

    static {
        EMPTY = new TempStatus("", false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
