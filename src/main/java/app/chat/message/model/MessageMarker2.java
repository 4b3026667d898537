/*
 * An empty interface with no methods; implementing it adds only a type.
 */
package app.chat.message.model;

public interface MessageMarker2 {
}
