/*
 * Holds the suspended state of a requestAsync call on an IMManager: the resumed value, a label and
 * a saved slot. invokeSuspend stores the value, sets the sign bit of label and calls
 * requestSuspending again with this object, passing null for its first two arguments.
 */
package app.im.client;

import app.message.util.ChatUtilsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pub.fury.im.imsdk.IMManager$DefaultImpls", f = "IMManager.kt", l = {36}, m = "requestAsync")
public final class RequestAsyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public final IMManager manager;

    public RequestAsyncContinuation(IMManager manager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChatUtilsKt.requestSuspending(null, null, this);
    }
}
