/*
 * Ends a SmartRefreshLayout refresh with a success flag chosen by the failure given when the
 * lambda is built; the layout is supplied as the receiver when the lambda is invoked.
 */
package app.session.chat2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.lib.meta.Failure;

/**
 * Passes true to finishRefresh only when no failure was given; any non-null failure passes false.
 */
public final class RefreshEnableLambda extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {
    public final Failure failure;

    @Override
    public final Unit invoke(SmartRefreshLayout $receiver) {
        // A null layout throws NullPointerException here, before finishRefresh is called.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        $receiver.finishRefresh(failure == null);
        return Unit.INSTANCE;
    }

    public RefreshEnableLambda(Failure failure) {
        super(1);
        this.failure = failure;
    }
}
