package app.discover.feeds;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Shared stateless instance. It applies the same two calls to a SmartRefreshLayout as
 * RefreshLayoutReloader.
 */
public final class RefreshLayoutFinisher extends h0.t.d.Lambda implements h0.t.c.Function1 {
    public static final RefreshLayoutFinisher instance = new RefreshLayoutFinisher();

    public RefreshLayoutFinisher() {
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
