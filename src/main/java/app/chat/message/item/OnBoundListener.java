/*
 * Declares no methods, so implementing it only adds a type tag.
 */
package app.chat.message.item;

public interface OnBoundListener {}
