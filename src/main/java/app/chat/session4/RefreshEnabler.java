/*
 * A callback that, given a SmartRefreshLayout, ends its current refresh and marks it successful by
 * passing true to finishRefresh. A null receiver makes the check throw first.
 */
package app.chat.session4;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshEnabler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RefreshEnabler INSTANCE = new RefreshEnabler();

    public RefreshEnabler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smartRefreshLayout, "$receiver");
        smartRefreshLayout.finishRefresh(true);
        return kotlin.Unit.INSTANCE;
    }
}
