package app.discover.feeds;

import android.content.Context;
import android.view.View;

import com.garrerix.android.features.discover.FeedsModel;

/**
 * Feed tap handler. The tapped View is ignored, and only the feed is handed to RecommendFeedTask
 * launched from the fragment.
 */
public final class FeedClickHandler extends h0.t.d.Lambda implements h0.t.c.Function2 {
    public final DiscoverFeedFragment fragment;

    public FeedClickHandler(DiscoverFeedFragment discoverFeedFragment, Context context) {
        super(2);
        this.fragment = discoverFeedFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        FeedsModel feedsModel = (FeedsModel) obj;
        View view = (View) obj2;
        h0.t.d.Intrinsics.e(feedsModel, "feed");
        h0.t.d.Intrinsics.e(view, "<anonymous parameter 1>");
        this.fragment.launch(new RecommendFeedTask(this, feedsModel, null));
        return h0.Unit.INSTANCE;
    }
}
