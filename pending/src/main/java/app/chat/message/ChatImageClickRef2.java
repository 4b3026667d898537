package app.chat.message;

import android.content.Context;

import pb.Conversation;

public final class ChatImageClickRef2 extends h0.t.d.j implements h0.t.c.p {
    public ChatImageClickRef2(MessageListFragment messageListFragment) {
        // Arity 2, name and signature must match MessageListFragment.onChatImageClick, which takes
        // a Context rather than a View.
        super(2, messageListFragment, MessageListFragment.class, "onChatImageClick",
                "onChatImageClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object y(Object obj, Object obj2) {
        Context context = (Context) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        ((MessageListFragment) this.b_3).onChatImageClick(context, chatMessage);
        return h0.m.a;
    }
}
