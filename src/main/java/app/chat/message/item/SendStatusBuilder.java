/*
 * Interface with no members, in the chat item package.
 */
package app.chat.message.item;

public interface SendStatusBuilder {
}
