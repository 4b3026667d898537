package app.call.rtc;

/**
 * Why a call ended, reported through CallEventListener.onCallEnded.
 */
public enum CallEndReason {
    Quit,
    Timeout,
    Other
}
