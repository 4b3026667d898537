/*
 * A two-argument callback that takes a feed and a view. It checks that both are non-null, then
 * launches a RecommendFeedTask on the fragment with this handler and the feed, and returns Unit.
 */
package app.discover.feeds;

import android.content.Context;
import android.view.View;

import com.garrerix.android.features.discover.FeedsModel;

public final class FeedClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final DiscoverFeedFragment fragment;

    public FeedClickHandler(DiscoverFeedFragment discoverFeedFragment, Context context) {
        super(2);
        this.fragment = discoverFeedFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        FeedsModel feedsModel = (FeedsModel) obj;
        View view = (View) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedsModel, "feed");
        // The view must still be non-null even though nothing reads it, because a null throws
        // here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        this.fragment.launch(new RecommendFeedTask(this, feedsModel, null));
        return kotlin.Unit.INSTANCE;
    }
}
