package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Applied by setLoadingState before the empty view or content is shown. It calls j(true) and then
 * u() on the layout.
 */
public final class RefreshReloadHandler extends h0.t.d.l implements h0.t.c.l {
    public static final RefreshReloadHandler INSTANCE = new RefreshReloadHandler();

    public RefreshReloadHandler() {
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
