/*
 * Given a gift spec and a hit count, configures the page's double-hit view. The top icon gets a
 * GiftIconBinder and the count area gets a GiftCountBinder, both built from the same spec and
 * count.
 */
package app.chat.session3;

import com.garrerix.android.widget.DoubleHitView;

import app.api.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.platform.conf.GiftSpec;

public final class GiftHitBinder extends Lambda implements Function2 {

    public final ChatSessionPage session;

    @Override
    public Object invoke(Object p1, Object p2) {
        GiftSpec spec = (GiftSpec)p1;
        // hit count of the gift
        int count = ((Number)p2).intValue();
        // The count is unboxed before this check, so a null count fails first. If the view is not
        // in the page's cache, nothing is configured.
        Intrinsics.checkNotNullParameter(spec, "giftSpec");

        DoubleHitView view = (DoubleHitView) session.findCachedView(ViewIds.doubleHitFab);
        if (view != null) {
            view.setUpTopIcon(new GiftIconBinder(spec, count));
            view.setUpDoubleHitCountTimes(new GiftCountBinder(spec, count));
        }
        return Unit.INSTANCE;
    }

    public GiftHitBinder(ChatSessionPage session) {
        super(2);
        this.session = session;
    }

}
