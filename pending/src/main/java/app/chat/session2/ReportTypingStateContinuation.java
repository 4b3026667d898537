/*
 * Saved state for AbsChatSession.reportTypingState$suspendImpl. It lets that function resume
 * against the same session after it suspends. The public fields give the resumed function a place
 * to keep its progress and result.
 */
package app.chat.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "pub.fury.im.features.conversation.session.clean.AbsChatSession",
    f = "AbsChatSession.kt",
    l = {132},
    m = "reportTypingState$suspendImpl"
)
public final class ReportTypingStateContinuation extends ContinuationImpl {

    public Object state;
    public int label;
    public Object result;
    public final AbsChatSession session;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the top bit of label, marking the call as a resume through
        // this object. The middle argument is null because the resumed call reads its state from
        // here.
        this.label |= Integer.MIN_VALUE;
        return AbsChatSession.reportTypingState$suspendImpl(this.session, null, this);
    }

    public ReportTypingStateContinuation(AbsChatSession session, Continuation completion) {
        super(completion);
        this.session = session;
    }
}
