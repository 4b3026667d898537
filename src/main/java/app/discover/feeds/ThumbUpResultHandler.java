/*
 * Applies the gallery's result to the feed view model. A null result does nothing. Otherwise, the
 * thumb-up state updates the feed by its id, and the user is updated only when the second flag is
 * true.
 */
package app.discover.feeds;

import com.garrerix.android.features.discover.FeedsModel;

public final class ThumbUpResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FeedImageGalleryHandler galleryHandler;
    public final FeedsModel feedsModel;

    public ThumbUpResultHandler(FeedImageGalleryHandler feedImageGalleryHandler, FeedsModel feedsModel) {
        super(1);
        this.galleryHandler = feedImageGalleryHandler;
        this.feedsModel = feedsModel;
    }

    @Override
    public Object invoke(Object obj) {
        kotlin.Pair result = (kotlin.Pair) obj;
        if (result != null) {
            // Both components must be non-null Booleans, because unboxing a null throws.
            boolean thumbUp = (Boolean) result.getFirst();
            boolean shouldUpdateUser = (Boolean) result.getSecond();
            DiscoverFeedFragment.getViewModelOf(this.galleryHandler.fragment).updateThumbUp(this.feedsModel.id, thumbUp);
            if (shouldUpdateUser) {
                this.galleryHandler.fragment.getViewModel().updateUser(this.feedsModel.userInfo.userId);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
