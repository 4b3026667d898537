/*
 * Shared, stateless function that VideoMatchFragment passes to configureRefreshLayout in
 * onViewCreated. It turns on load-more and automatic load-more for the given layout.
 */
package app.match.video;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Configures a {@link SmartRefreshLayout} when the page view is created.
 */
public final class RefreshEnabler extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {

    public static final RefreshEnabler INSTANCE = new RefreshEnabler();

    public RefreshEnabler() {
        super(1);
    }

    @Override
    public Unit invoke(SmartRefreshLayout layout) {
        layout.setEnableLoadMore(true);
        layout.setEnableAutoLoadMore(true);
        return Unit.INSTANCE;
    }
}
