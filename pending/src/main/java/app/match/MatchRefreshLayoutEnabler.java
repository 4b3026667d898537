package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Calls only F(true). RecommendRefreshLayoutEnabler also sets T.
 */
public final class MatchRefreshLayoutEnabler extends h0.t.d.l implements h0.t.c.l {
    public static final MatchRefreshLayoutEnabler INSTANCE = new MatchRefreshLayoutEnabler();

    public MatchRefreshLayoutEnabler() {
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
