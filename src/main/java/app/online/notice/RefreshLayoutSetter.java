package app.online.notice;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance, applied once at the end of onViewCreated. It only enables auto
 * load-more and load-more on the layout it is given.
 */
public final class RefreshLayoutSetter extends Lambda implements Function1 {
    public static final RefreshLayoutSetter INSTANCE = new RefreshLayoutSetter();

    public RefreshLayoutSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SmartRefreshLayout receiver = (SmartRefreshLayout) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.setEnableAutoLoadMore(true);
        receiver.setEnableLoadMore(true);
        return Unit.INSTANCE;
    }
}
