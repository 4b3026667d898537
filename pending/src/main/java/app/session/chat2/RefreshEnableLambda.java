package app.session.chat2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

import pub.fury.lib.meta.Failure;

/**
 * Passes true to y only when no failure was given; any non-null failure passes false.
 */
public final class RefreshEnableLambda extends Lambda implements Function1<SmartRefreshLayout, Unit> {
    public final Failure failure;

    @Override
    public final Unit invoke(SmartRefreshLayout $receiver) {
        Intrinsics.e($receiver, "$receiver");
        $receiver.y(failure == null);
        return Unit.a;
    }

    public RefreshEnableLambda(Failure failure) {
        super(1);
        this.failure = failure;
    }
}
