package app.relationship;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

/**
 * Shared stateless instance, applied as a receiver function to the refresh layout.
 */
public final class RefreshLoadAction extends Lambda implements Function1 {
    public static final RefreshLoadAction INSTANCE = new RefreshLoadAction();

    public RefreshLoadAction() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver1) {
        SmartRefreshLayout layout = (SmartRefreshLayout) receiver1;
        Intrinsics.e(layout, "$receiver");
        // Same calls as RefreshCompleteAction and RefreshResetAction, but in the opposite order.
        layout.j(true);
        layout.u();
        return Unit.INSTANCE;
    }
}
