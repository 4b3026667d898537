/*
 * Stateless function, shared through INSTANCE, that ends both indicators of a SmartRefreshLayout:
 * load-more is finished first, then refresh is finished with success set to true.
 */
package app.relationship;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshCompleteAction extends Lambda implements Function1 {
    public static final RefreshCompleteAction INSTANCE = new RefreshCompleteAction();

    public RefreshCompleteAction() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver1) {
        SmartRefreshLayout layout = (SmartRefreshLayout) receiver1;
        // A null layout throws before either indicator is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "$receiver");
        layout.finishLoadMore();
        layout.finishRefresh(true);
        return Unit.INSTANCE;
    }
}
