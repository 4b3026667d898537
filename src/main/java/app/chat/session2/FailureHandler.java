/*
 * Completion handler for a text send: it reports a failure if one is given, then runs the sender's
 * callback.
 */
package app.chat.session2;

import app.message.util.ChatUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pub.fury.lib.meta.Failure;

public final class FailureHandler extends Lambda implements Function1 {
    public final TextMessageSender sender;

    public FailureHandler(TextMessageSender textMessageSender) {
        super(1);
        this.sender = textMessageSender;
    }

    @Override
    public Object invoke(Object value) {
        Failure failure = (Failure) value;
        if (failure != null) {
            app.message.util.ChatUtilsKt.reportFailure(failure, false);
        }
        // This also runs for a null argument, so the callback fires whether or not the send
        // failed.
        this.sender.callback.invoke();
        return Unit.INSTANCE;
    }
}
