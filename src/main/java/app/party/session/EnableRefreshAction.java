/*
 * A lambda applied to a SmartRefreshLayout as its receiver. It turns load-more on and marks the
 * layout as having no more data. It holds no state, so one shared INSTANCE serves every caller.
 */
package app.party.session;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnableRefreshAction extends Lambda implements Function1 {
    public static final EnableRefreshAction INSTANCE = new EnableRefreshAction();

    public EnableRefreshAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        // The layout must be non-null; a null throws before either setter runs.
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "$receiver");
        // Unlike RefreshLayoutConfigurer, this passes true to setEnableLoadMore and
        // setNoMoreData without looking at the
        // paging state.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setNoMoreData(true);
        return Unit.INSTANCE;
    }
}
