/*
 * Declares a marker interface with no members; withId in ExchangeWechatResponseModel returns it.
 */
package app.chat.message.item;

public interface SwitchModelMarker {
}
