package app.chat.voice;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface SayHiEditMarker {
    // marker interface
}
