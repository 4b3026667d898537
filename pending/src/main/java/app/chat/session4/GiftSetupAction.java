package app.chat.session4;

import com.garrerix.android.widget.DoubleHitView;

import app.api.ViewIds;
import pub.fury.platform.conf.GiftSpec;

public final class GiftSetupAction extends h0.t.d.l implements h0.t.c.p {
    public final Chat2SessionPage page;

    public GiftSetupAction(Chat2SessionPage chat2SessionPage) {
        super(2);
        page = chat2SessionPage;
    }

    @Override
    public Object y(Object obj, Object obj2) {
        GiftSpec giftSpec = (GiftSpec) obj;
        // The count may arrive as any Number and is narrowed to int.
        int count = ((Number) obj2).intValue();
        h0.t.d.k.e(giftSpec, "giftSpec");
        DoubleHitView doubleHitView = (DoubleHitView) page.findCachedView(ViewIds.doubleHitFab);
        if (doubleHitView != null) {
            doubleHitView.setUpTopIcon(new GiftIconAction(giftSpec, count));
            doubleHitView.setUpDoubleHitCountTimes(new GiftCountAction(giftSpec, count));
        }
        return h0.m.a;
    }
}
