package app.home;

import java.util.Map;

/**
 * Stateless map filler held as a single INSTANCE.
 */
public final class CanGoBackLambda extends h0.t.d.l implements h0.t.c.l {
    public static final CanGoBackLambda INSTANCE;
    public CanGoBackLambda() {
        super(1);
    }

    static {
        CanGoBackLambda instance = new CanGoBackLambda();
        INSTANCE = instance;
    }

    @Override
    public final Object i(Object object) {
        h0.t.d.k.e((Map)object, "$receiver");
        ((Map)object).put("canGoBack", Boolean.FALSE);
        return h0.m.a;
    }
}
