/*
 * Empty interface with no members; types implement it only as a tag.
 */
package app.chat.message.item;

public interface ImageMessageBuilder {
}
