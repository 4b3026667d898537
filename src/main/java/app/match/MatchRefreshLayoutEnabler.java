/*
 * Configures a SmartRefreshLayout for MatchFragment2 through configureRefreshLayout. invoke casts
 * its argument to the layout, rejects null, enables load-more and returns Unit.
 */
package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Calls only setEnableLoadMore(true). RecommendRefreshLayoutEnabler also sets auto load-more.
 */
public final class MatchRefreshLayoutEnabler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Holds no state, so this one shared instance serves every call.
     */
    public static final MatchRefreshLayoutEnabler INSTANCE = new MatchRefreshLayoutEnabler();

    public MatchRefreshLayoutEnabler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smartRefreshLayout, "$receiver");
        smartRefreshLayout.setEnableLoadMore(true);
        return kotlin.Unit.INSTANCE;
    }
}
