/*
 * Shared stateless function that ends a SmartRefreshLayout's refresh as successful and then its
 * load-more, the reverse of the order RefreshCompleteAction and RefreshResetAction use; INSTANCE
 * is the copy to reuse.
 */
package app.relationship;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshLoadAction extends Lambda implements Function1 {
    public static final RefreshLoadAction INSTANCE = new RefreshLoadAction();

    public RefreshLoadAction() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver1) {
        SmartRefreshLayout layout = (SmartRefreshLayout) receiver1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "$receiver");
        layout.finishRefresh(true);
        layout.finishLoadMore();
        return Unit.INSTANCE;
    }
}
