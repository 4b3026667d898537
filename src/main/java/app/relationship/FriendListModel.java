/*
 * Marker interface with no members; withIds on the card model returns this type.
 */
package app.relationship;

public interface FriendListModel {
}
