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
}
