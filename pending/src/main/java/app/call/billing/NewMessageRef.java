/*
 * Wraps a CallViewModel as a Function1 over EMessage so a message source can call it as a plain
 * callback; it behaves the same as NewMessageAdapter.
 */
package app.call.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.domain.entity.EMessage;

public final class NewMessageRef extends FunctionReferenceImpl implements Function1<EMessage, Unit> {
    public NewMessageRef(CallViewModel viewModel) {
        super(1, viewModel, CallViewModel.class, "onNewMessage", "onNewMessage(Lpub/fury/im/domain/entity/EMessage;)V", 0);
    }

    @Override
    public Unit invoke(EMessage p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // The receiver stored by the superclass constructor is cast back to CallViewModel and
        // handed, with the message, to onCallMessageReceived; the result is always Unit.
        CallViewModel.onCallMessageReceived((CallViewModel) this.receiver, p1);
        return Unit.INSTANCE;
    }
}
