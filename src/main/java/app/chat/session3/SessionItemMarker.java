/*
 * A marker type with no members; SystemNoticeEpoxyModel implements it, and etNoticeText returns
 * it.
 */
package app.chat.session3;

public interface SessionItemMarker {
}
