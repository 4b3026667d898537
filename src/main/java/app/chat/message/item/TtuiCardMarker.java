/*
 * Memberless interface that only names a type and declares no methods.
 */
package app.chat.message.item;

public interface TtuiCardMarker {
}
