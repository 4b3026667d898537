/*
 * Exposes the fragment's onCallClick as a two-argument Kotlin function of a view and a chat
 * message, with the same target as the other call-click reference.
 */
package app.chat.message;

import android.view.View;

import pb.Conversation;

public final class CallClickRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public CallClickRef(MessageListFragment messageListFragment) {
        super(2, messageListFragment, MessageListFragment.class, "onCallClick",
                "onCallClick(Landroid/view/View;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Wrong argument types fail with ClassCastException before the fragment is called.
        View view = (View) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        ((MessageListFragment) this.receiver).onCallClick(view, chatMessage);
        return kotlin.Unit.INSTANCE;
    }
}
