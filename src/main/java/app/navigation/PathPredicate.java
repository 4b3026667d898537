/*
 * One-argument Kotlin function used as a route filter. Given a Route, it returns Boolean true when
 * the route's path equals the stored path, and two null paths count as equal.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PathPredicate extends Lambda implements Function1 {
    public final String path;

    @Override
    public Object invoke(Object value) {
        Route route = (Route) value;
        Intrinsics.checkNotNullParameter(route, "$receiver");
        return Intrinsics.areEqual(route.getPath(), this.path);
    }

    public PathPredicate(String path) {
        super(1);
        this.path = path;
    }
}
