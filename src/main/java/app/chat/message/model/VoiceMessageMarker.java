/*
 * Empty type tag implemented by VoiceMessageModel2; it declares no members.
 */
package app.chat.message.model;

public interface VoiceMessageMarker {
}
