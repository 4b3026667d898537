package app.home;

import app.navigation.base.AppContext;

/**
 * Lookup of the fakeCall entry. It runs again on every b() call and nothing is cached.
 */
public final class FakeCallSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AppContext context;
    public FakeCallSupplier(AppContext $receiver) {
        super(0);
        this.context = $receiver;
    }

    @Override
    public final Object invoke() {
        return this.context.V().p("fakeCall");
    }
}
