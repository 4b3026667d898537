package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A single shared instance is enough because it holds no state. It calls j(true) and then u(),
 * always in that order.
 */
public final class RefreshLayoutResetter extends h0.t.d.l implements h0.t.c.l {
    public static final RefreshLayoutResetter INSTANCE = new RefreshLayoutResetter();

    public RefreshLayoutResetter() {
        super(1);
    }

    @Override
    public Object i(Object o) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) o;
        h0.t.d.k.e(smartRefreshLayout, "$receiver");
        smartRefreshLayout.j(true);
        smartRefreshLayout.u();
        return h0.m.a;
    }
}
