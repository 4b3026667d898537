package app.online.notice;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance. updateEmptyState applies it before every empty-view change. It calls
 * finishLoadMore() and then finishRefresh(true) on the layout.
 */
public final class RefreshResetHandler extends Lambda implements Function1 {
    public static final RefreshResetHandler INSTANCE = new RefreshResetHandler();

    public RefreshResetHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SmartRefreshLayout receiver = (SmartRefreshLayout) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.finishLoadMore();
        receiver.finishRefresh(true);
        return Unit.INSTANCE;
    }
}
