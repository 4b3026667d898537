/*
 * Stateless function that writes canGoBack = false into the Map it receives and returns Unit; the
 * shared INSTANCE is reused because it captures nothing.
 */
package app.home;

import java.util.Map;

public final class CanGoBackLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CanGoBackLambda INSTANCE;
    public CanGoBackLambda() {
        super(1);
    }

    static {
        CanGoBackLambda instance = new CanGoBackLambda();
        INSTANCE = instance;
    }

    @Override
    public final Object invoke(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Map)object, "$receiver");
        ((Map)object).put("canGoBack", Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
