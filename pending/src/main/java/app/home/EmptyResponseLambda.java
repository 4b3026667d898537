package app.home;

/**
 * Response listener that discards its argument after a null check.
 */
public final class EmptyResponseLambda extends h0.t.d.l implements h0.t.c.l {
    public static final EmptyResponseLambda INSTANCE;
    public EmptyResponseLambda() {
        super(1);
    }

    static {
        EmptyResponseLambda instance = new EmptyResponseLambda();
        INSTANCE = instance;
    }

    @Override
    public final Object i(Object response) {
        h0.t.d.k.e(response, "$receiver");
        return h0.m.a;
    }
}
