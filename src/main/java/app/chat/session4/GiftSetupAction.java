/*
 * Given a GiftSpec and a count, configures the session page's double-hit FAB: GiftIconAction draws
 * the gift's icon on top and GiftCountAction renders its count label.
 */
package app.chat.session4;

import com.garrerix.android.widget.DoubleHitView;

import app.api.ViewIds;
import pub.fury.platform.conf.GiftSpec;

public final class GiftSetupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Chat2SessionPage page;

    public GiftSetupAction(Chat2SessionPage chat2SessionPage) {
        super(2);
        page = chat2SessionPage;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        GiftSpec giftSpec = (GiftSpec) obj;
        // The count arrives boxed as a Number and is narrowed with intValue, so a Long beyond int
        // range would wrap.
        int count = ((Number) obj2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(giftSpec, "giftSpec");
        DoubleHitView doubleHitView = (DoubleHitView) page.findCachedView(ViewIds.doubleHitFab);
        if (doubleHitView != null) {
            doubleHitView.setUpTopIcon(new GiftIconAction(giftSpec, count));
            doubleHitView.setUpDoubleHitCountTimes(new GiftCountAction(giftSpec, count));
        }
        return kotlin.Unit.INSTANCE;
    }
}
