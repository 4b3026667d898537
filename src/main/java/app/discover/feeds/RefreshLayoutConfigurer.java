/*
 * Ends both the refresh and the load-more on a given SmartRefreshLayout, reporting the refresh as
 * successful.
 */
package app.discover.feeds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single shared instance that configures a SmartRefreshLayout. finishRefresh(true) is applied before finishLoadMore().
 */
public final class RefreshLayoutConfigurer extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {

    public static final RefreshLayoutConfigurer INSTANCE = new RefreshLayoutConfigurer();

    @Override
    public Unit invoke(SmartRefreshLayout smartRefreshLayout) {
        // Hands the work to invoke2 and returns Unit, as Function1<SmartRefreshLayout, Unit>
        // requires.
        invoke2(smartRefreshLayout);
        return Unit.INSTANCE;
    }

    public final void invoke2(SmartRefreshLayout smartRefreshLayout) {
        // A null layout is rejected before either call.
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "$receiver");
        // true reports the refresh as successful. finishLoadMore() then uses the library's
        // defaults.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore();
    }

    public RefreshLayoutConfigurer() {
        super(1);
    }
}
