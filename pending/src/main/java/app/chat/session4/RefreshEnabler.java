package app.chat.session4;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds no state, so one shared INSTANCE serves every refresh layout it is applied to.
 */
public final class RefreshEnabler extends h0.t.d.l implements h0.t.c.l {
    public static final RefreshEnabler INSTANCE = new RefreshEnabler();

    public RefreshEnabler() {
        super(1);
    }

    @Override
    public Object i(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        h0.t.d.k.e(smartRefreshLayout, "$receiver");
        // Passes true to the layout's j on each call.
        smartRefreshLayout.j(true);
        return h0.m.a;
    }
}
