package app.common;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class RouteHolder {

    public static final RouteHolder INSTANCE = null;

    /**
     * The whole table is built by RouteTableBuilder when first read.
     */
    public static final Lazy routeTable = LazyKt.lazy(RouteTableBuilder.INSTANCE);
}
