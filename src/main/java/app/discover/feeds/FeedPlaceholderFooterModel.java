/*
 * A subclass of IdSource that adds no members of its own.
 */
package app.discover.feeds;

public final class FeedPlaceholderFooterModel extends IdSource {
}
