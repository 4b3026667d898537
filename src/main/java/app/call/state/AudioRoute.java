package app.call.state;

/**
 * Represents the possible audio routing output destinations.
 */
public enum AudioRoute {
    
    /**
     * Speaker, not Earpiece, is the route DeviceState() starts with.
     */
    Earpiece,
    Speaker,
    ;
}
