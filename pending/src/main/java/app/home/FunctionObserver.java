package app.home;

/**
 * Forwards every value to block. Whatever block returns is not kept.
 */
public final class FunctionObserver implements b0.p.z {
    public final h0.t.c.l block;

    @Override
    public final void a(Object obj) {
        h0.t.d.k.d(block.i(obj), "invoke(...)");
    }

    public FunctionObserver(h0.t.c.l function1) {
        this.block = function1;
    }
}
