package app.chat.message;

import android.content.Context;

import pb.Conversation;

/**
 * Forwards to MessageListFragment.onChatImageClick. Keep the name and signature strings matched to
 * that method if it changes.
 */
public final class ChatImageClickRef extends h0.t.d.j implements h0.t.c.p {
    public ChatImageClickRef(MessageListFragment messageListFragment) {
        super(2, messageListFragment, MessageListFragment.class, "onChatImageClick", "onChatImageClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object y(Object p1, Object p2) {
        Context context = (Context) p1;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) p2;
        h0.t.d.k.e(context, "p1");
        h0.t.d.k.e(chatMessage, "p2");
        ((MessageListFragment) this.b_3).onChatImageClick(context, chatMessage);
        return h0.m.a;
    }
}
