/*
 * Lets an RtcFGService act as a raw Function1 billing callback: each call hands a CallConsumeResp
 * charge result to RtcFGService.notifyCoinCharge for that service.
 */
package app.call.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.conversation.session.call.service.RtcFGService;
import pub.fury.im.features.user.CallConsumeResp;

public final class BillingCallback extends FunctionReferenceImpl implements Function1 {

    public BillingCallback(RtcFGService service) {
        super(1, service, RtcFGService.class, "onBilling", "onBilling(Lpub/fury/im/features/user/CallConsumeResp;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // Because the interface is raw, p1 arrives as Object; anything that is not a
        // CallConsumeResp fails the cast with a ClassCastException.
        RtcFGService.notifyCoinCharge((RtcFGService) this.receiver, (CallConsumeResp) p1);
        return Unit.INSTANCE;
    }
}
