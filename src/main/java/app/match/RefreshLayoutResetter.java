package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A single shared instance is enough because it holds no state. It calls finishRefresh(true) and then finishLoadMore(),
 * always in that order.
 */
public final class RefreshLayoutResetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RefreshLayoutResetter INSTANCE = new RefreshLayoutResetter();

    public RefreshLayoutResetter() {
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
