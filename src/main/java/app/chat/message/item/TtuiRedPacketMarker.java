/*
 * Empty interface; RedPacketModel's setIdCompat, descStr and blessingText return this type.
 */
package app.chat.message.item;

public interface TtuiRedPacketMarker {
}
