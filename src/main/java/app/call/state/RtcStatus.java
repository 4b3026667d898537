package app.call.state;

/**
 * Holds the current RTC connection state.
 */
public enum RtcStatus {
    
    /**
     * INIT is the default in RtcState(); only CONNECTED makes CallState.isConnected true.
     */
    INIT,
    CONNECTING,
    CONNECTED,
    DISCONNECT,
    TIMEOUT,
    ;

    /** The floating call button's names: a call timed out hides it as one that is being left. */
    public static final RtcStatus Initialing = INIT, Connected = CONNECTED, Disconnected = DISCONNECT, Disconnecting = TIMEOUT;
}
