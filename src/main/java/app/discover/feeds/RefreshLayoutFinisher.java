/*
 * A stateless shared callback that stops both the refresh and the load-more indicators of a
 * SmartRefreshLayout, so it can follow either kind of load. The true argument marks the refresh as
 * successful.
 */
package app.discover.feeds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshLayoutFinisher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RefreshLayoutFinisher instance = new RefreshLayoutFinisher();

    public RefreshLayoutFinisher() {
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
