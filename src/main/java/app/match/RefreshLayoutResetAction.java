/*
 * Shared callback that ends both pull gestures on a SmartRefreshLayout receiver. It finishes the
 * refresh, passing true to report success, and then finishes load-more, so neither indicator is
 * left running.
 */
package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutResetAction extends Lambda
        implements Function1 {
    public static final RefreshLayoutResetAction INSTANCE = new RefreshLayoutResetAction();

    public RefreshLayoutResetAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        Intrinsics.checkParameterIsNotNull(smartRefreshLayout, "$receiver");
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore();
        return Unit.INSTANCE;
    }
}
