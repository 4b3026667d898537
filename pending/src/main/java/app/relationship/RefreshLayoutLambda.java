package app.relationship;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshLayoutLambda extends h0.t.d.l implements h0.t.c.l {
    /**
     * Holds no state, so this single shared instance serves every call.
     */
    public static final RefreshLayoutLambda INSTANCE = new RefreshLayoutLambda();

    public RefreshLayoutLambda() {
        super(1);
    }

    @Override
    public Object i(Object smartRefreshLayout) {
        SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) smartRefreshLayout;
        smartRefreshLayout2.u();
        smartRefreshLayout2.j(true);
        return h0.m.a;
    }
}
