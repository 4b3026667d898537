/*
 * Holds the suspended state of ChatUtilsKt.queryChatByUser so that call can resume. result
 * receives the resume value, and label tracks progress. The fields are public so the resumed
 * function can reach them.
 */
package app.chat.session;

import app.message.util.ChatUtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pub.fury.im.features.conversation.session.UtilsKt",
    f = "Utils.kt", l = 150, m = "queryChatByUser")
public final class QueryChatByUserContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public Object user;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks the re-entry as a resume through this object, so the
        // other arguments are passed as null.
        this.label |= 0x80000000;
        return ChatUtilsKt.queryChatByUser(null, 0L, null, this);
    }

    public QueryChatByUserContinuation(Continuation completion) {
        super(completion);
    }
}
