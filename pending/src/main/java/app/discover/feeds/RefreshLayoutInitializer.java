package app.discover.feeds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds no state, so the single INSTANCE is shared. It is applied to the refresh layout when the
 * view is created.
 */
public final class RefreshLayoutInitializer extends h0.t.d.l implements h0.t.c.l {
    public static final RefreshLayoutInitializer INSTANCE = new RefreshLayoutInitializer();

    public RefreshLayoutInitializer() {
        super(1);
    }

    @Override
    public Object i(Object o) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) o;
        smartRefreshLayout.F(true);
        smartRefreshLayout.T = true;
        return h0.m.a;
    }
}
