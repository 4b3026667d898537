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
}
