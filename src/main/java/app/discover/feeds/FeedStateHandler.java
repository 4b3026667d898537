/*
 * A two-argument callback that takes a feed and a Boolean state. It launches a
 * RecommendFeedCoroutine on the fragment with this handler, the feed and that state, and returns
 * Unit.
 */
package app.discover.feeds;

import android.content.Context;

import com.garrerix.android.features.discover.FeedsModel;

public final class FeedStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final DiscoverFeedFragment fragment;

    public FeedStateHandler(DiscoverFeedFragment discoverFeedFragment, Context context) {
        super(2);
        this.fragment = discoverFeedFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        FeedsModel feedsModel = (FeedsModel) obj;
        // Because the value is unboxed, a null state throws here.
        boolean state = (Boolean) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedsModel, "feedsModel");
        this.fragment.launch(new RecommendFeedCoroutine(this, feedsModel, state, null));
        return kotlin.Unit.INSTANCE;
    }
}
