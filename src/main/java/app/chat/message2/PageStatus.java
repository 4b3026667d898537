/*
 * Sealed-style page state for the message list. NotReady carries only the id of what is playing
 * and a VIP flag, while Ready adds the messages and the ChangeReason behind them. Each subclass
 * declares its own playingId and isVip fields and overrides the getters to return them. The
 * constructors pass the same values to the base, so the base and subclass fields match.
 * PageStateObserver branches on the subclass with instanceof.
 */
package app.chat.message2;

import chat.util.ops.MessageUtils;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.domain.entity.EMessage;

public abstract class PageStatus {
    /**
     * Base copies of the state; the subclasses shadow them with fields of the same name, and their
     * overridden getters read those.
     */
    public final String playingId;
    public final boolean isVip;

    public String getPlayingId() {
        return this.playingId;
    }

    public boolean isVip() {
        return this.isVip;
    }

    /**
     * Only the subclasses call this, passing a null marker, which is ignored.
     */
    public PageStatus(String playingId, boolean isVip, DefaultConstructorMarker marker) {
        this.playingId = playingId;
        this.isVip = isVip;
    }

    @Override
    public String toString() {
        return MessageUtils.newBuilderFromString("Status.NotReady(playingId='").append(this.getPlayingId()).append("', isVip=").append(this.isVip()).append(')').toString();
    }

    public static final class Ready extends PageStatus {
        @Override
        public String getPlayingId() {
            return this.playingId;
        }

        @Override
        public boolean isVip() {
            return this.isVip;
        }

        public final List<EMessage> list;
        public final ChangeReason reason;
        public final String playingId;
        public final boolean isVip;

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PageStatus.Ready) {
                    PageStatus.Ready other = (PageStatus.Ready) o;
                    // Compares through the getters, so the subclass fields decide equality; the
                    // lists are compared element by element.
                    if (Intrinsics.areEqual(this.list, other.list) && Intrinsics.areEqual(this.reason, other.reason) && Intrinsics.areEqual(this.getPlayingId(), other.getPlayingId()) && this.isVip() == other.isVip()) {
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

            // Uses the same 31-multiplier fold as the other value types here: ((listHash*31 +
            // reasonHash)*31 + playingIdHash)*31 + vip, with vip 1 for true and 0 for false.
            result = (result + reasonHash) * 31;
            String playingId = this.getPlayingId();
            int playingIdHash = 0;
            if (playingId != null) {
                playingIdHash = playingId.hashCode();
            }

            result = (result + playingIdHash) * 31;
            int vip = this.isVip() ? 1 : 0;

            return (result + vip);
        }

        @Override
        public String toString() {
            return MessageUtils.newBuilderFromString("Status.Ready(list=").append(this.list)
                    .append(", reason=").append(this.reason)
                    .append(", playingId='").append(this.getPlayingId()).append("', isVip=").append(this.isVip())
                    .append(')')
                    .toString();
        }

        public Ready(List<EMessage> list, ChangeReason reason, String playingId, boolean isVip) {
            // super runs before the null checks, so the base stores playingId first; a null
            // argument still throws before the constructor returns.
            super(playingId, isVip, (DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(list, "list");
            Intrinsics.checkNotNullParameter(reason, "reason");
            // playingId must be non-null, so the null branch in hashCode cannot be taken on a
            // built instance.
            Intrinsics.checkNotNullParameter(playingId, "playingId");
            this.list = list;
            this.reason = reason;
            this.playingId = playingId;
            this.isVip = isVip;
        }
    }

    public static final class NotReady extends PageStatus {
        @Override
        public String getPlayingId() {
            return this.playingId;
        }

        @Override
        public boolean isVip() {
            return this.isVip;
        }

        public final String playingId;
        public final boolean isVip;

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PageStatus.NotReady) {
                    PageStatus.NotReady other = (PageStatus.NotReady) o;
                    // Two NotReady values are equal when their playing ids are equal and their VIP
                    // flags match.
                    if (Intrinsics.areEqual(this.getPlayingId(), other.getPlayingId()) && this.isVip() == other.isVip()) {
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
            String playingId = this.getPlayingId();
            int result;
            if (playingId != null) {
                result = playingId.hashCode();
            } else {
                result = 0;
            }

            result *= 31;
            int vip = this.isVip() ? 1 : 0;

            // For a playing id hashing to 10 with isVip true, the result is 10*31 + 1 = 311.
            return (result + vip);
        }

        @Override
        public String toString() {
            // Unlike the base toString, this omits the quotes around the playing id and the
            // Status. prefix.
            return MessageUtils.appendBoolean(MessageUtils.newBuilderFromString("NotReady(playingId=").append(this.getPlayingId()).append(", isVip="), this.isVip(), ")");
        }

        public NotReady(String playingId, boolean isVip) {
            super(playingId, isVip, (DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(playingId, "playingId");
            this.playingId = playingId;
            this.isVip = isVip;
        }
    }
}
