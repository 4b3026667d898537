/*
 * Marker interface with no members; ReplyImageModel implements it so its setters can return it.
 */
package app.chat.voice;

public interface ReplyImageModelBuilder {
}
