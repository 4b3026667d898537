/*
 * Holds the suspended state used when resuming core.ext.ExtKt.openCustomerService. result receives
 * the resume value, label tracks progress, and chat is a public slot the resumed function can
 * reach.
 */
package app.chat.session;

import app.message.util.ChatUtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pub.fury.im.features.conversation.session.UtilsKt",
    f = "Utils.kt", l = {128, 128}, m = "startCSChat")
public final class StartCSChatContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public Object chat;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks the re-entry as a resume through this object, so the three
        // other arguments are passed as null.
        this.label |= 0x80000000;
        return core.ext.ExtKt.openCustomerService(null, null, null, this);
    }

    public StartCSChatContinuation(Continuation completion) {
        super(completion);
    }
}
