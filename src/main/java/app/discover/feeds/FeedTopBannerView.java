/*
 * An empty interface with no members; FeedTopBannerEpoxyModel implements it.
 */
package app.discover.feeds;

public interface FeedTopBannerView {
}
