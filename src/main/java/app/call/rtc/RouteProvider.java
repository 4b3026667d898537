/*
 * Supplies navigation routes, a hook to attach to a NavigationHost, and an enabled flag. NO_OP and
 * DEFAULT both refer to the same NoOpRouteProvider singleton, which is disabled, ignores the host
 * after its null check and offers an empty route array.
 */
package app.call.rtc;

import app.navigation.NavigationHost;
import app.navigation.RouteSpec;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public interface RouteProvider {
    NoOpRouteProvider NO_OP = NoOpRouteProvider.INSTANCE;
    RouteProvider DEFAULT = NO_OP;

    void attach(NavigationHost host);

    Pair<String, RouteSpec<?>>[] routes();

    boolean isEnabled();

    final class NoOpRouteProvider implements RouteProvider {
        public static final NoOpRouteProvider INSTANCE = new NoOpRouteProvider();

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public void attach(NavigationHost router) {
            Intrinsics.checkNotNullParameter(router, "router");
        }

        @Override
        public Pair<String, RouteSpec<?>>[] routes() {
            // Returns a fresh zero-length array on each call, so callers can iterate without a
            // null check.
            return new Pair[0];
        }

    }
}
