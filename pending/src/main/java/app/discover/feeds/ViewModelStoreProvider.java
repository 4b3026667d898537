package app.discover.feeds;

/**
 * Calls the owner producer anew on each b(). The owner must be a b0.p.p0, or the cast throws.
 */
public final class ViewModelStoreProvider extends h0.t.d.l implements h0.t.c.a {
    public final h0.t.c.a ownerProducer;

    public ViewModelStoreProvider(h0.t.c.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object b() {
        b0.p.o0 viewModelStore = ((b0.p.p0) this.ownerProducer.b()).x();
        return viewModelStore;
    }
}
