package app.chat.message;

import android.view.View;

import pb.Conversation;

/**
 * Forwards to MessageListFragment.onMessageLongPressed and passes its boolean result back to the
 * caller.
 */
public final class MessageLongPressRef extends h0.t.d.j implements h0.t.c.p {
    public MessageLongPressRef(MessageListFragment messageListFragment) {
        // Keep the name and signature strings matched to that method if it is renamed or retyped.
        super(2, messageListFragment, MessageListFragment.class, "onMessageLongPressed", "onMessageLongPressed(Landroid/view/View;Lpb/Conversation$ChatMessage;)Z", 0);
    }

    @Override
    public Object y(Object p1, Object p2) {
        View view = (View) p1;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) p2;
        h0.t.d.k.e(view, "p1");
        h0.t.d.k.e(chatMessage, "p2");
        return ((MessageListFragment) this.b_3).onMessageLongPressed(view, chatMessage);
    }
}
