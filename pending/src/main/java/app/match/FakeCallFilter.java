package app.match;

import app.navigation.Route;

/**
 * Route predicate: the result of comparing the route's path with "fakeCall", returned as a
 * Boolean.
 */
public final class FakeCallFilter extends h0.t.d.l implements h0.t.c.l {
    public static final FakeCallFilter INSTANCE = new FakeCallFilter();

    public FakeCallFilter() {
        super(1);
    }

    @Override
    public Object i(Object o) {
        Route route = (Route) o;
        h0.t.d.k.e(route, "$receiver");
        return Boolean.valueOf(h0.t.d.k.a(route.getPath(), "fakeCall"));
    }
}
