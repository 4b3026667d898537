package app.chat.session4;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Configures the refresh layout passed as receiver. It keeps no state, so the one shared instance
 * serves every caller.
 */
public final class RefreshLayoutConfigAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RefreshLayoutConfigAction instance = new RefreshLayoutConfigAction();

    public RefreshLayoutConfigAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smartRefreshLayout, "$receiver");
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setNoMoreData(false);
        return kotlin.Unit.INSTANCE;
    }
}
