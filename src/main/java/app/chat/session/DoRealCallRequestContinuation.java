/*
 * Holds the suspended state used when resuming the call request in ChatUtilsKt.requestCall. result
 * receives the resume value, and label tracks where the function left off.
 */
package app.chat.session;

import app.message.util.ChatUtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pub.fury.im.features.conversation.session.UtilsKt",
    f = "Utils.kt", l = 100, m = "doRealCallRequest")
public final class DoRealCallRequestContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks the re-entry as a resume through this object, which
        // is why the other arguments are null or false.
        this.label |= 0x80000000;
        return ChatUtilsKt.requestCall(null, false, null, this);
    }

    public DoRealCallRequestContinuation(Continuation completion) {
        super(completion);
    }
}
