/*
 * Defines the contract an RTC engine wrapper meets for one call: setup, joining and leaving a
 * room, audio and video toggles, and release. The default methods map the forms the call service
 * uses onto the core calls, so an implementation needs to supply only the abstract ones.
 * ChannelConfig carries the secret, room id and user id needed to join.
 */
package app.call.rtc;

import android.content.Context;

import app.call.state.AudioRoute;
import app.call.state.CallView;
import app.call.state.CameraFacing;

import chat.util.ops.MessageUtils;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.domain.entity.EMessage;

public interface CallController {
    void initialize(Context context, boolean foreground);

    void setRoomConfig(CameraFacing config);

    void setEventListener(CallEventListener listener);

    void setSpeaker(boolean speaker);

    void setMuted(boolean muted);

    void applyChannelConfig(ChannelConfig config, CallView view);

    void joinRoom(String roomId, CallView view, boolean foreground);

    void setStatus(AudioRoute status);

    void updateConnection(CallView view, boolean targetUserStreamPublished);

    void leaveRoom(String roomId);

    void release();

    void onMessage(EMessage message);

    // The room calls of the call service (RtcFGService) in its own forms.

    /** Joins the room of the channel config, drawing into the view. */
    default void joinRoom(ChannelConfig config, CallView view) {
        // The config is applied before the join so the engine holds the secret and ids when
        // joinRoom runs; foreground is always true on this path.
        applyChannelConfig(config, view);
        // roomId is a long, so the room string is its decimal form; for example, 1234 becomes
        // "1234".
        joinRoom(String.valueOf(config.roomId), view, true);
    }

    /** Shows (or stops showing) the remote user's video in the view. */
    default void setRoomConfig(String userId, CallView view, boolean reversed) {
    }

    /**
     * Does nothing unless an implementation overrides it.
     */
    default void removeUser(String userId) {
    }

    /** Leaves the room of the call message. */
    default void leaveRoom(EMessage message) {
        // Expects the message to have content with a call part; a null anywhere along this chain
        // throws.
        leaveRoom(String.valueOf(message.getContent().getCall().getRoomId()));
    }

    /** Releases the engine's foreground resources when the call screen goes. */
    default void stopFgService() {
    }

    /**
     * Immutable value holder. Two configs are equal when secret, roomId and userId all match, and
     * hashCode folds the same three fields, so equal configs hash alike.
     */
    final class ChannelConfig {
        public final String secret;
        public final long roomId;
        public final long userId;

        public ChannelConfig(String secret, long roomId, long userId) {
            Intrinsics.checkNotNullParameter(secret, "secret");
            this.secret = secret;
            this.roomId = roomId;
            this.userId = userId;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ChannelConfig) {
                    ChannelConfig config = (ChannelConfig) other;
                    if (Intrinsics.areEqual(this.secret, config.secret) && this.roomId == config.roomId && this.userId == config.userId) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String secret = this.secret;
            int secretHash = secret != null ? secret.hashCode() : 0;
            // Classic 31-multiplier fold: with secretHash 1, roomId 2 and userId 3, the result is
            // (1*31 + 2)*31 + 3 = 1026.
            return (secretHash * 31 + Long.hashCode(this.roomId)) * 31 + Long.hashCode(this.userId);
        }

        @Override
        public String toString() {
            return MessageUtils.appendLongString(MessageUtils.newBuilderFromString("ChannelConfig(secret=").append(this.secret).append(", roomId=").append(this.roomId).append(", userId="), this.userId, ")");
        }
    }
}
