/*
 * A shared callback with no state that ends a SmartRefreshLayout's refresh, reported as
 * successful, and its load-more in one call, so whichever of the two was running is stopped.
 */
package app.discover.feeds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshLayoutReloader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RefreshLayoutReloader instance = new RefreshLayoutReloader();

    public RefreshLayoutReloader() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smartRefreshLayout, "$receiver");
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore();
        return kotlin.Unit.INSTANCE;
    }
}
