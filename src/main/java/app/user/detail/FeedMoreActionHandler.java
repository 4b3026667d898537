/*
 * Acts on a feed's more-action, given the feed and the tapped view. When
 * DiscoverFeedFragment.isSelfFeed is true it shows a popup anchored at the view and binds the
 * popup's click handling through FeedActionBinder. It stores that popup on the fragment. Otherwise
 * it launches TimelineControllerSuspendLambda for the feed on the fragment.
 */
package app.user.detail;

import android.view.Gravity;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;
import android.content.Context;
import android.view.View;

import com.garrerix.android.features.discover.FeedsModel;

import app.util.AppUtils;
import app.util.DensityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FeedMoreActionHandler extends Lambda implements Function2 {
    public final DiscoverFeedFragment feedsFragment;

    public FeedMoreActionHandler(DiscoverFeedFragment feedsFragment, Context context) {
        super(2);
        this.feedsFragment = feedsFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        FeedsModel feed = (FeedsModel) p1;
        View view = (View) p2;
        if (DiscoverFeedFragment.isSelfFeed(this.feedsFragment)) {
            DiscoverFeedFragment fragment = this.feedsFragment;
            Context context = view.getContext();
            // The popup is kept on the fragment so DebouncedClickListener can dismiss it before
            // starting the menu action; both offsets come from DensityKt.dpToPx, of 8 and 4.
            fragment.popupWindow = AppUtils.showPopupWindow(context, view, 2131558749, 5, Gravity.BOTTOM, DensityKt.dpToPx(8), DensityKt.dpToPx(4), true, false, new FeedActionBinder(this, feed));
        } else {
            ChatUtilsKt.launchTask(this.feedsFragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new TimelineControllerSuspendLambda(this, feed, null));
        }
        return Unit.INSTANCE;
    }
}
