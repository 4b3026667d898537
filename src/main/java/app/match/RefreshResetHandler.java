/*
 * Ends both pending states of a SmartRefreshLayout: it marks the refresh as successful, then ends
 * load-more, after a null check on the layout.
 */
package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Stateless singleton that applies finishRefresh(true) and then finishLoadMore() to a SmartRefreshLayout,
 * the same steps as
 * RefreshReloadHandler.
 */
public final class RefreshResetHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RefreshResetHandler INSTANCE = new RefreshResetHandler();
    /**
     * Second name for INSTANCE; both refer to the same object.
     */
    public static final RefreshResetHandler instance = INSTANCE;

    public RefreshResetHandler() {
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
