package app.relationship;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

/**
 * Shared stateless instance, identical in effect to RefreshCompleteAction.
 */
public final class RefreshResetAction extends Lambda implements Function1 {
    public static final RefreshResetAction INSTANCE = new RefreshResetAction();

    public RefreshResetAction() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver1) {
        SmartRefreshLayout layout = (SmartRefreshLayout) receiver1;
        Intrinsics.e(layout, "$receiver");
        // Same calls as RefreshCompleteAction, in the same order.
        layout.u();
        layout.j(true);
        return Unit.INSTANCE;
    }
}
