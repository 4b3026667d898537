package app.chat.message;

import android.view.View;

import pb.Conversation;

public final class CallClickListenerRef extends h0.t.d.j implements h0.t.c.p {
    public CallClickListenerRef(MessageListFragment messageListFragment) {
        // Arity 2, name and signature must match MessageListFragment.onCallClick(View,
        // ChatMessage); keep them in step with it.
        super(2, messageListFragment, MessageListFragment.class, "onCallClick",
                "onCallClick(Landroid/view/View;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object y(Object obj, Object obj2) {
        View view = (View) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        ((MessageListFragment) this.b_3).onCallClick(view, chatMessage);
        return h0.m.a;
    }
}
