package app.call.rtc;

/**
 * Engine callbacks about remote users, errors and elapsed call time. onDuration reports that time
 * in milliseconds.
 */
public interface CallEventListener {
    void onUserJoined(String userId);

    void onStreamAdded(String userId);

    void onUserLeft(String userId);

    void onMuteChanged(String userId, boolean muted);

    void onVideoChanged(String userId, boolean enabled);

    void onCallEnded(String userId, CallEndReason reason);

    void onErrorCode(int code);

    void onError(int code, String message);

    void onDuration(long timeMillis);

    // Events of the call service (RtcFGService) that a listener may ignore.

    /** The local user entered the room. */
    default void onJoin(long result) {
    }

    /** A remote user left the room, for the given reason. */
    default void onRemoteLeave(String userId, CallEndReason reason) {
        onUserLeft(userId);
    }

    default void onRemoteVideoAvailable(String userId, boolean available) {
    }

    default void onTokenError(String token) {
    }

    default void onStatistics(String stats) {
    }

    /** A new state of the call's message (answered, refused, ended) reached the call. */
    default void onMessage(pub.fury.im.domain.entity.EMessage message) {
    }
}
