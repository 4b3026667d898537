/*
 * Stateless callback that stops both the load-more and the refresh indicator of a
 * SmartRefreshLayout.
 */
package app.relationship;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshLayoutLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final RefreshLayoutLambda INSTANCE = new RefreshLayoutLambda();

    public RefreshLayoutLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object smartRefreshLayout) {
        SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) smartRefreshLayout;
        smartRefreshLayout2.finishLoadMore();
        // true marks the refresh as successful; calling both finish methods covers whichever of
        // the two was running.
        smartRefreshLayout2.finishRefresh(true);
        return kotlin.Unit.INSTANCE;
    }
}
