/*
 * Shared, stateless function that ends both the load-more and the refresh animations, marking the
 * refresh as successful. VideoMatchFragment applies it in updateEmptyState on each records or
 * failure update.
 */
package app.match.video;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Updates a {@link SmartRefreshLayout} once a load has completed.
 */
public final class RefreshFinisher extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {

    public static final RefreshFinisher INSTANCE = new RefreshFinisher();

    public RefreshFinisher() {
        super(1);
    }

    @Override
    public Unit invoke(SmartRefreshLayout layout) {
        layout.finishLoadMore();
        layout.finishRefresh(true);
        return Unit.INSTANCE;
    }
}
