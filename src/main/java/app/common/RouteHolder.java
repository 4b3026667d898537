package app.common;

import app.message.util.ChatUtilsKt;
import androidx.fragment.app.Fragment;

import app.home.RouteErrorHandler;
import app.navigation.Route;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RouteHolder {

    public static final RouteHolder INSTANCE = null;

    /**
     * The whole table is built by RouteTableBuilder when first read.
     */
    public static final Lazy routeTable = ChatUtilsKt.lazyValue(RouteTableBuilder.INSTANCE);

    /**
     * What the router does when a page's result callback fails: RouteErrorHandler resets navigation.
     */
    public static void handleRouteResultCallbackError(Route<?> stack, Fragment fragment, Object result) {
        RouteErrorHandler.INSTANCE.invoke(stack, fragment, result);
    }
}
