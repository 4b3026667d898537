/*
 * Shared, stateless setup for a SmartRefreshLayout that turns off load-more and clears the
 * no-more-data state.
 */
package app.chat.message;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshLayoutConfigurator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RefreshLayoutConfigurator instance = new RefreshLayoutConfigurator();

    public RefreshLayoutConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smartRefreshLayout, "$receiver");
        // Both calls run on every invocation, so applying the setup twice leaves the same state.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setNoMoreData(false);
        return kotlin.Unit.INSTANCE;
    }
}
