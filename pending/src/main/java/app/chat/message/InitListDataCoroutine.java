package app.chat.message;

import kotlin.ResultKt;

/**
 * Loads the chat's messages once, for the fragment's chatId and the chat user's id.
 */
@h0.q.k.a.e_2(c = "pub.fury.im.features.conversation.session.message.MessageListFragment$initListData$4", f = "MessageListFragment.kt", l = {}, m = "invokeSuspend")
public final class InitListDataCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {
    public final MessageListFragment chat;

    public InitListDataCoroutine(MessageListFragment messageListFragment, h0.q.d_2 continuation) {
        super(2, continuation);
        this.chat = messageListFragment;
    }

    @Override
    public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> continuation) {
        h0.t.d.k.e(continuation, "completion");
        return (h0.q.d_2<h0.m>) (h0.q.d_2) new InitListDataCoroutine(this.chat, continuation);
    }

    // Runs the load directly rather than through m. Both paths issue the same loadMessages call
    // with the same arguments.
    @Override
    public final Object y(Object p1, Object p2) {
        h0.q.d_2 continuation2 = (h0.q.d_2) p2;
        h0.t.d.k.e(continuation2, "completion");
        continuation2.getContext();
        ResultKt.throwOnFailure(h0.m.a);
        this.chat.getImViewModel().getChatViewModel().loadMessages(this.chat.chatId, this.chat.getChat().getUser().getUserId(), true, null);
        return h0.m.a;
    }

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        this.chat.getImViewModel().getChatViewModel().loadMessages(this.chat.chatId, this.chat.getChat().getUser().getUserId(), true, null);
        return h0.m.a;
    }
}
