package app.discover.feeds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Shared stateless instance. It applies the same two calls to a SmartRefreshLayout as
 * RefreshLayoutFinisher.
 */
public final class RefreshLayoutReloader extends h0.t.d.Lambda implements h0.t.c.Function1 {
    public static final RefreshLayoutReloader instance = new RefreshLayoutReloader();

    public RefreshLayoutReloader() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        h0.t.d.Intrinsics.e(smartRefreshLayout, "$receiver");
        smartRefreshLayout.j(true);
        smartRefreshLayout.u();
        return h0.Unit.INSTANCE;
    }
}
