/*
 * A continuation that holds the suspended state of AppUtils.startChat. The fields context, l and
 * flag are left for that function to read and write. Resuming stores the result and calls
 * startChat again with null, 0, false and null arguments plus this continuation.
 */
package app.chat.session4;

import app.util.AppUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.chat2.UtilsKt", f = "Utils.kt", l = {25}, m = "startChat")
public final class StartChatContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Object context;
    public long l;
    public boolean flag;

    public StartChatContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call for the suspend state machine
        this.label |= 0x80000000;
        return AppUtils.startChat(null, 0L, false, null, this);
    }
}
