/*
 * Builder interface with no members; EmptyMessageModel implements it.
 */
package app.chat.message.item;

public interface EmptyMessageBuilder {
}
