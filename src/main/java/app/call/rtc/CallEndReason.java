package app.call.rtc;

/**
 * Why a call ended, reported through CallEventListener.onCallEnded.
 */
public enum CallEndReason {
    Quit,
    Timeout,
    Other,
    /** The remote user hung up. */
    HANGUP,
    /** The remote user dropped out (network). */
    DROP,
    /** The remote user cancelled before the call connected. */
    CANCEL
}
