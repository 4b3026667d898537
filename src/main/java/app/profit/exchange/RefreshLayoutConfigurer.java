/*
 * Function object applied to a SmartRefreshLayout that turns on load-more and auto load-more.
 * IntegralFragment passes the shared instance to configureRefreshLayout.
 */
package app.profit.exchange;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutConfigurer extends Lambda implements Function1 {
    public static final RefreshLayoutConfigurer instance = new RefreshLayoutConfigurer();

    @Override
    public Object invoke(Object receiver) {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) receiver;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        return Unit.INSTANCE;
    }

    public RefreshLayoutConfigurer() {
        super(1);
    }
}
