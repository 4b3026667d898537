/*
 * Wraps the fragment's onCallClick as a Kotlin Function2 taking the clicked view and the chat
 * message.
 */
package app.chat.message;

import android.view.View;

import pb.Conversation;

public final class CallClickListenerRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public CallClickListenerRef(MessageListFragment messageListFragment) {
        super(2, messageListFragment, MessageListFragment.class, "onCallClick",
                "onCallClick(Landroid/view/View;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The casts are unchecked, and the result is Unit because onCallClick returns nothing.
        View view = (View) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        ((MessageListFragment) this.receiver).onCallClick(view, chatMessage);
        return kotlin.Unit.INSTANCE;
    }
}
