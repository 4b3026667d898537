/*
 * Turns an RtcFGService into a Function1 from Failure to Boolean, passing each billing failure to
 * RtcFGService.handleBillingFailure for that service.
 */
package app.call.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.conversation.session.call.service.RtcFGService;
import pub.fury.lib.meta.Failure;

public final class BillingFailedCallback extends FunctionReferenceImpl implements Function1<Failure, Boolean> {

    public BillingFailedCallback(RtcFGService service) {
        super(1, service, RtcFGService.class, "onBillingFailed", "onBillingFailed(Lpub/fury/lib/meta/Failure;)Z", 0);
    }

    @Override
    public Boolean invoke(Failure p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // The Boolean returned comes straight from handleBillingFailure; this wrapper adds only
        // the null check.
        return RtcFGService.handleBillingFailure((RtcFGService) this.receiver, p1);
    }
}
