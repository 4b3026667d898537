/*
 * A shared stateless lambda that ends both states of a SmartRefreshLayout at once, marking
 * pull-to-refresh as finished successfully and closing any load-more in progress.
 */
package app.user.detail;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshLayoutSetup extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<SmartRefreshLayout, kotlin.Unit> {
    /**
     * One instance serves every caller because the lambda holds no state.
     */
    public static final RefreshLayoutSetup INSTANCE = new RefreshLayoutSetup();

    public RefreshLayoutSetup() {
        super(1);
    }

    @Override
    public kotlin.Unit invoke(SmartRefreshLayout smartRefreshLayout) {
        SmartRefreshLayout smartRefreshLayout2 = smartRefreshLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smartRefreshLayout2, "$receiver");
        smartRefreshLayout2.finishRefresh(true);
        smartRefreshLayout2.finishLoadMore();
        return kotlin.Unit.INSTANCE;
    }
}
