package app.user.detail;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * This class keeps no state, so the single INSTANCE can be applied to any number of refresh
 * layouts.
 */
public final class RefreshLayoutSetup extends h0.t.d.l implements h0.t.c.l<SmartRefreshLayout, h0.m> {
    public static final RefreshLayoutSetup INSTANCE = new RefreshLayoutSetup();

    public RefreshLayoutSetup() {
        super(1);
    }

    @Override
    public h0.m i(SmartRefreshLayout smartRefreshLayout) {
        SmartRefreshLayout smartRefreshLayout2 = smartRefreshLayout;
        h0.t.d.k.e(smartRefreshLayout2, "$receiver");
        smartRefreshLayout2.j(true);
        smartRefreshLayout2.u();
        return h0.m.a;
    }
}
