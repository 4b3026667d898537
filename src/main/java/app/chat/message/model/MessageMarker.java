/*
 * Interface with no members; it defines no behaviour of its own.
 */
package app.chat.message.model;

public interface MessageMarker { }
