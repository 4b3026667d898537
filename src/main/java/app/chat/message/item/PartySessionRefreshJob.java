/*
 * Memberless interface; TtuiTip implements it and its withId returns it.
 */
package app.chat.message.item;

public interface PartySessionRefreshJob {
}
