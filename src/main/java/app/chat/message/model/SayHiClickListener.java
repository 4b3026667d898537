/*
 * Interface with no members; withTimeId returns the model through it.
 */
package app.chat.message.model;

public interface SayHiClickListener { }
