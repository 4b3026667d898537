/*
 * Listener that accepts any non-null response and does nothing with it, returning Unit;
 * ServerAvailableCoroutine passes the shared INSTANCE, so replies to its request are ignored.
 */
package app.home;

public final class EmptyResponseLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyResponseLambda INSTANCE;
    public EmptyResponseLambda() {
        super(1);
    }

    static {
        EmptyResponseLambda instance = new EmptyResponseLambda();
        INSTANCE = instance;
    }

    @Override
    public final Object invoke(Object response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "$receiver");
        return kotlin.Unit.INSTANCE;
    }
}
