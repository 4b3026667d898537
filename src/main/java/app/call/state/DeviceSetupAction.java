/*
 * No-argument function that holds a NavigationHost; each invoke answers the call through
 * CallManager2's shared instance with that host and returns Unit.
 */
package app.call.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.call.billing.CallManager2;
import app.navigation.NavigationHost;

public final class DeviceSetupAction extends Lambda implements Function0 {
    public DeviceSetupAction(NavigationHost device) {
        super(0);
        this.device = device;
    }
    
    @Override
    public Object invoke() {
        CallManager2.instance.answerCall(this.device);
        return Unit.INSTANCE;
    }
    
    public final NavigationHost device;
}
