/*
 * Shared Function1 that maps a ParsedRoute to its path. RouteParser uses it to list rejected
 * routes by path in an error message.
 */
package app.route.action;

import app.navigation.parsing.ParsedRoute;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PathSelector extends Lambda implements Function1 {
    public static final PathSelector instance = new PathSelector();

    public PathSelector() {
        super(1);
    }

    public final String invoke(ParsedRoute<?> route) {
        Intrinsics.checkNotNullParameter(route, "it");
        return route.path;
    }

    @Override
    public Object invoke(Object p1) {
        // Bridge for untyped callers; an argument that is not a ParsedRoute fails with
        // ClassCastException.
        return invoke((ParsedRoute<?>) p1);
    }
}
