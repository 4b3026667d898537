/*
 * Gives a view its click handling: a DebouncedClickListener that targets and anchors on that same
 * view, blocks repeat taps for 500 ms, and reads the fragment and feed back from this binder.
 * FeedMoreActionHandler passes one to AppUtils.showPopupWindow.
 */
package app.user.detail;

import android.view.View;

import com.garrerix.android.features.discover.FeedsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedActionBinder extends Lambda implements Function1 {
    public final FeedMoreActionHandler handler;
    public final FeedsModel model;

    public FeedActionBinder(FeedMoreActionHandler handler, FeedsModel model) {
        super(1);
        this.handler = handler;
        this.model = model;
    }

    @Override
    public Object invoke(Object p1) {
        View view = (View) p1;
        view.setOnClickListener(new DebouncedClickListener(view, true, view, 500L, this));
        return Unit.INSTANCE;
    }
}
