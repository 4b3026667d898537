/*
 * Photo grid adapter for a feed row: it hands photoList to ImageInfoHolder and keeps the owning
 * DiscoverFeedModel in feed.
 */
package app.discover.feeds;

import app.image.ImageInfoHolder;
import app.image.PhotoItem;

import java.util.List;

public final class FeedPhotoAdapter extends ImageInfoHolder {

    public final DiscoverFeedModel feed;

    public FeedPhotoAdapter(final DiscoverFeedModel feed, List<PhotoItem> photos, List<PhotoItem> photoList) {
        super(photoList);
        this.feed = feed;
    }
}
