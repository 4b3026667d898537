package app.session.chat;

import kotlin.ResultKt;
import h0.q.k.a.e_2;
import h0.q.k.a.h_2;
import h0.t.c.p;
import h0.t.d.k;

import pb.Conversation;

/**
 * Forwards one pushed message to the view model's chatChangeListener. With no listener set, the
 * message goes nowhere.
 */
@e_2(c = "pub.fury.im.imsdk.session.chat.ChatVM$onPushMessage$1", f = "ChatVM.kt", l = {}, m = "invokeSuspend")
public final class PushMessageJob extends h_2 implements p {
    public final Conversation.ChatMessage $message;
    public final ChatViewModel this$0;

    public PushMessageJob(ChatViewModel chatViewModel, Conversation.ChatMessage chatMessage, h0.q.d_2 continuation) {
        super(2, continuation);
        this.this$0 = chatViewModel;
        this.$message = chatMessage;
    }

    @Override
    public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
        k.e(continuation, "completion");
        return (h0.q.d_2<h0.m>) (h0.q.d_2) new PushMessageJob(this.this$0, this.$message, continuation);
    }

    @Override
    public final Object y(Object obj, Object obj2) {
        // This path runs the body directly on this job instead of a fresh one from k, repeating m.
        // Changes to the forwarding belong in both.
        h0.q.d_2 continuation = (h0.q.d_2) obj2;
        k.e(continuation, "completion");
        continuation.getContext();
        ResultKt.throwOnFailure(h0.m.a);
        h0.t.c.l chatChangeListener = this.this$0.chatChangeListener;
        if (chatChangeListener != null) {
            chatChangeListener.i(this.$message);
        }
        return h0.m.a;
    }

    @Override
    public final Object m(Object obj) {
        ResultKt.throwOnFailure(obj);
        h0.t.c.l chatChangeListener = this.this$0.chatChangeListener;
        if (chatChangeListener != null) {
            chatChangeListener.i(this.$message);
        }
        return h0.m.a;
    }
}
