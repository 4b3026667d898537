package app.profile.edit;

import h0.t.c.a;

public final class ViewModelStoreLambda extends h0.t.d.l implements a {
    public final a ownerProducer;

    @Override
    public Object b() {
        // The owner is fetched again on every call. It must be a b0.p.p0, or the cast throws.
        b0.p.o0 viewModelStore = ((b0.p.p0) this.ownerProducer.b()).x();
        h0.t.d.k.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreLambda(a function0) {
        super(0);
        this.ownerProducer = function0;
    }
}
