/*
 * Empty type tag implemented by ImageMessageModel; it declares no members.
 */
package app.chat.message.model;

public interface ImageMessageMarker {
}
