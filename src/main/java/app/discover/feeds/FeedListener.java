/*
 * Declares a marker interface with no members.
 */
package app.discover.feeds;

public interface FeedListener {
}
