/*
 * Builder interface with no members; GiftRequestModel implements it.
 */
package app.chat.message.item;

public interface GiftRequestBuilder {
}
