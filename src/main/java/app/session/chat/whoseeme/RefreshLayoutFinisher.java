/*
 * Ends both indicators of a SmartRefreshLayout: it finishes load-more and marks the refresh as
 * finished. It holds no state, so the single shared instance serves every caller.
 */
package app.session.chat.whoseeme;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutFinisher extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {
    public static final RefreshLayoutFinisher instance=new RefreshLayoutFinisher();

    public RefreshLayoutFinisher() {
        super(1);
    }

    @Override
    public Unit invoke(SmartRefreshLayout smartRefreshLayout) {
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "$receiver");
        smartRefreshLayout.finishLoadMore();
        // Passing true reports the refresh as successful rather than failed.
        smartRefreshLayout.finishRefresh(true);
        return Unit.INSTANCE;
    }
}
