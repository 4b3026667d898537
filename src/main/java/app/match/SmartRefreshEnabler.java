package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Stateless singleton that is applied to the refresh layout at the end of onViewCreated. It calls
 * setEnableLoadMore(true) on
 * the SmartRefreshLayout.
 */
public final class SmartRefreshEnabler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SmartRefreshEnabler INSTANCE = new SmartRefreshEnabler();

    public SmartRefreshEnabler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smartRefreshLayout, "$receiver");
        smartRefreshLayout.setEnableLoadMore(true);
        return kotlin.Unit.INSTANCE;
    }
}
