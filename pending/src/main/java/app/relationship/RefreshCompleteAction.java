package app.relationship;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

/**
 * Shared stateless instance; it has the same two calls and the same order as RefreshResetAction.
 */
public final class RefreshCompleteAction extends Lambda implements Function1 {
    public static final RefreshCompleteAction INSTANCE = new RefreshCompleteAction();

    public RefreshCompleteAction() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver1) {
        SmartRefreshLayout layout = (SmartRefreshLayout) receiver1;
        Intrinsics.e(layout, "$receiver");
        // Same calls as RefreshLoadAction, but in the opposite order.
        layout.u();
        layout.j(true);
        return Unit.INSTANCE;
    }
}
