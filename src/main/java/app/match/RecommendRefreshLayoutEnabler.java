/*
 * Configures a SmartRefreshLayout for MatchRecommendFemaleFragment through configureRefreshLayout.
 * invoke casts the argument to the layout and rejects null. It then turns on load-more first and
 * auto load-more second before returning Unit.
 */
package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Calls setEnableLoadMore(true) and also sets auto load-more to true.
 * MatchRefreshLayoutEnabler does only the first step.
 */
public final class RecommendRefreshLayoutEnabler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Has no fields, so one shared instance is enough.
     */
    public static final RecommendRefreshLayoutEnabler INSTANCE = new RecommendRefreshLayoutEnabler();

    public RecommendRefreshLayoutEnabler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smartRefreshLayout, "$receiver");
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        return kotlin.Unit.INSTANCE;
    }
}
