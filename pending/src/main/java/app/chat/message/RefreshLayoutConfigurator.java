package app.chat.message;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Stateless, so one shared instance configures every refresh layout it is applied to.
 */
public final class RefreshLayoutConfigurator extends h0.t.d.l implements h0.t.c.l {
    public static final RefreshLayoutConfigurator instance = new RefreshLayoutConfigurator();

    public RefreshLayoutConfigurator() {
        super(1);
    }

    @Override
    public Object i(Object p1) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) p1;
        h0.t.d.k.e(smartRefreshLayout, "$receiver");
        smartRefreshLayout.F(false);
        smartRefreshLayout.T = false;
        return h0.m.a;
    }
}
