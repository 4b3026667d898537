package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Calls F(true) and also sets T to true. MatchRefreshLayoutEnabler does only the first step.
 */
public final class RecommendRefreshLayoutEnabler extends h0.t.d.l implements h0.t.c.l {
    public static final RecommendRefreshLayoutEnabler INSTANCE = new RecommendRefreshLayoutEnabler();

    public RecommendRefreshLayoutEnabler() {
        super(1);
    }

    @Override
    public Object i(Object o) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) o;
        h0.t.d.k.e(smartRefreshLayout, "$receiver");
        smartRefreshLayout.F(true);
        smartRefreshLayout.T = true;
        return h0.m.a;
    }
}
