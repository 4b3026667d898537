/*
 * Marker interface with no members; SayHiMessageModel's setters return this type.
 */
package app.chat.voice;

public interface SayHiMessageModelBuilder {
}
