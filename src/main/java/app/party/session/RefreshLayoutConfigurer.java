/*
 * A lambda applied to a SmartRefreshLayout as its receiver. It sets load-more and pull-to-refresh
 * from the paging state that the owning MessageStateObserver's page holds at the time of the call.
 */
package app.party.session;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutConfigurer extends Lambda implements Function1 {
    public final MessageStateObserver observer;

    public RefreshLayoutConfigurer(MessageStateObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public Object invoke(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "$receiver");
        // setEnableLoadMore gets whether messages exist after the loaded range, and
        // setEnableRefresh gets whether they exist
        // before it.
        smartRefreshLayout.setEnableLoadMore(this.observer.page.pagingState.hasMoreAfter());
        smartRefreshLayout.setEnableRefresh(this.observer.page.pagingState.hasMoreBefore());
        return Unit.INSTANCE;
    }
}
