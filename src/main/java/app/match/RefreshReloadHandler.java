package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Applied by setLoadingState before the empty view or content is shown. It calls finishRefresh(true) and then
 * finishLoadMore() on the layout.
 */
public final class RefreshReloadHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RefreshReloadHandler INSTANCE = new RefreshReloadHandler();

    public RefreshReloadHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smartRefreshLayout, "$receiver");
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore();
        return kotlin.Unit.INSTANCE;
    }
}
