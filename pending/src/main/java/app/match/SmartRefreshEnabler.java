package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Stateless singleton that is applied to the refresh layout at the end of e1. It calls F(true) on
 * the SmartRefreshLayout.
 */
public final class SmartRefreshEnabler extends h0.t.d.l implements h0.t.c.l {
    public static final SmartRefreshEnabler INSTANCE = new SmartRefreshEnabler();

    public SmartRefreshEnabler() {
        super(1);
    }

    @Override
    public Object i(Object o) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) o;
        h0.t.d.k.e(smartRefreshLayout, "$receiver");
        smartRefreshLayout.F(true);
        return h0.m.a;
    }
}
