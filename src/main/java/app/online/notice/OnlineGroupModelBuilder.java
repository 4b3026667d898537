/*
 * Marker interface with no members that OnlineGroupEpoxyModel implements; withIds returns it.
 */
package app.online.notice;

public interface OnlineGroupModelBuilder {
}
