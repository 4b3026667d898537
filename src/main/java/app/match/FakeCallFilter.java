/*
 * Singleton predicate over Route that returns Boolean true only when the route's path equals
 * "fakeCall". A null route fails the parameter check and throws.
 */
package app.match;

import app.navigation.Route;

public final class FakeCallFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final FakeCallFilter INSTANCE = new FakeCallFilter();

    public FakeCallFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Route route = (Route) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(route, "$receiver");
        return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(route.getPath(), "fakeCall"));
    }
}
