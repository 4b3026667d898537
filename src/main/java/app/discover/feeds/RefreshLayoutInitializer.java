/*
 * Turns on load-more and auto load-more for a SmartRefreshLayout, so scrolling to the end of the
 * list triggers the fragment's onLoadMore. DiscoverFeedFragment applies the single INSTANCE in
 * onViewCreated.
 */
package app.discover.feeds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshLayoutInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RefreshLayoutInitializer INSTANCE = new RefreshLayoutInitializer();

    public RefreshLayoutInitializer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) o;
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        return kotlin.Unit.INSTANCE;
    }
}
