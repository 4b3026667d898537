/*
 * Declares no members, so implementing it adds only a type and no behaviour.
 */
package app.chat.message.item;

public interface TtuiMarker {
}
