/*
 * Shared stateless function with the same steps as RefreshCompleteAction: it finishes a
 * SmartRefreshLayout's load-more, then its refresh with success set to true, and returns Unit.
 */
package app.relationship;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshResetAction extends Lambda implements Function1 {
    public static final RefreshResetAction INSTANCE = new RefreshResetAction();

    public RefreshResetAction() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver1) {
        // The cast fails with ClassCastException if the function is invoked with anything other
        // than a SmartRefreshLayout.
        SmartRefreshLayout layout = (SmartRefreshLayout) receiver1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "$receiver");
        layout.finishLoadMore();
        layout.finishRefresh(true);
        return Unit.INSTANCE;
    }
}
