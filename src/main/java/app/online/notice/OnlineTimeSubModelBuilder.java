/*
 * Marker interface with no members; withId on OnlineTimeSubEpoxyModel returns it.
 */
package app.online.notice;

public interface OnlineTimeSubModelBuilder {
}
