package app.home;

/**
 * The Boolean argument is only unboxed, so a null argument throws. The result is the inverse of
 * canStartBilling.
 */
public final class CallManagerUnavailableCheck extends h0.t.d.l implements h0.t.c.l {
    public static final CallManagerUnavailableCheck INSTANCE = new CallManagerUnavailableCheck();

    @Override
    public Object i(Object o) {
        ((Boolean) o).booleanValue();
        return !app.call.billing.CallManager.instance.canStartBilling();
    }

    public CallManagerUnavailableCheck() {
        super(1);
    }
}
