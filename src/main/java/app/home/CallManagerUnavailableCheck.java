/*
 * Shared stateless predicate that ignores its Boolean argument and returns true exactly when the
 * call manager reports that it cannot start billing.
 */
package app.home;

public final class CallManagerUnavailableCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CallManagerUnavailableCheck INSTANCE = new CallManagerUnavailableCheck();

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return !app.call.billing.CallManager.instance.canStartBilling();
    }

    public CallManagerUnavailableCheck() {
        super(1);
    }
}
