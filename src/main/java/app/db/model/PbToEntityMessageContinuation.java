package app.db.model;

import app.message.util.ChatUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pub.fury.im.db.model.MapperKt", f = "mapper.kt", l = {155, 156, 157}, m = "pbToEntityMessage")
public final class PbToEntityMessageContinuation extends ContinuationImpl {
    public Object content;
    public Object entity;
    public Object extra;
    public int label;
    public Object result;

    public PbToEntityMessageContinuation(Continuation continuation) {
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resumed, so the callee reuses it.
        this.label |= Integer.MIN_VALUE;
        return ChatUtilsKt.loadPbMessage(null, this);
    }
}
