package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Stateless singleton that applies j(true) and then u() to a SmartRefreshLayout, the same steps as
 * RefreshReloadHandler.
 */
public final class RefreshResetHandler extends h0.t.d.l implements h0.t.c.l {
    public static final RefreshResetHandler INSTANCE = new RefreshResetHandler();

    public RefreshResetHandler() {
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
