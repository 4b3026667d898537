/*
 * Empty interface; TextMessageModel returns itself under this type from its setters.
 */
package app.chat.message.item;

public interface TextMessageBuilder {
}
