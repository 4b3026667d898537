package app.home;

import app.navigation.base.AppContext;

/**
 * Lookup of the fakeCall entry. It runs again on every b() call and nothing is cached.
 */
public final class FakeCallSupplier extends h0.t.d.l implements h0.t.c.a {
    public final AppContext context;
    public FakeCallSupplier(AppContext $receiver) {
        super(0);
        this.context = $receiver;
    }

    @Override
    public final Object b() {
        return this.context.V().p("fakeCall");
    }
}
