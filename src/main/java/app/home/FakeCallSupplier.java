package app.home;

import app.navigation.base.AppContext;

/**
 * Lookup of the fakeCall fragment. It runs again on every invoke() call and nothing is cached.
 */
public final class FakeCallSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AppContext context;
    public FakeCallSupplier(AppContext $receiver) {
        super(0);
        this.context = $receiver;
    }

    @Override
    public final Object invoke() {
        return this.context.getSupportFragmentManager().findFragmentByTag("fakeCall");
    }
}
