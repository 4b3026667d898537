package app.chat.session4;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Configures the refresh layout passed as receiver. It keeps no state, so the one shared instance
 * serves every caller.
 */
public final class RefreshLayoutConfigAction extends h0.t.d.l implements h0.t.c.l {
    public static final RefreshLayoutConfigAction instance = new RefreshLayoutConfigAction();

    public RefreshLayoutConfigAction() {
        super(1);
    }

    @Override
    public Object i(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        h0.t.d.k.e(smartRefreshLayout, "$receiver");
        smartRefreshLayout.B = true;
        smartRefreshLayout.F(true);
        smartRefreshLayout.T = false;
        return h0.m.a;
    }
}
