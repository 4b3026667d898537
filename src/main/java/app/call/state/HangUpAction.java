/*
 * Stateless no-argument function whose invoke refuses the call through CallManager2's shared
 * instance; the one static instance serves every caller.
 */
package app.call.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.call.billing.CallManager2;

public final class HangUpAction extends Lambda implements Function0 {
    public HangUpAction() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        CallManager2.instance.refuseCall();
        return Unit.INSTANCE;
    }
    
    public static final HangUpAction instance = new HangUpAction();
}
