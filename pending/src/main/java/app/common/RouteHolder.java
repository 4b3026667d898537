package app.common;

import app.message.util.ChatUtilsKt;
import kotlin.Lazy;

public final class RouteHolder {

    public static final RouteHolder INSTANCE = null;

    /**
     * The whole table is built by RouteTableBuilder when first read.
     */
    public static final Lazy routeTable = ChatUtilsKt.lazyValue(RouteTableBuilder.INSTANCE);
}
