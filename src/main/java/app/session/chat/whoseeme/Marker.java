/*
 * Declares an empty interface with no members for implementers to provide.
 */
package app.session.chat.whoseeme;

public interface Marker {
}
