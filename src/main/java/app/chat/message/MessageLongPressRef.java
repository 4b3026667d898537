/*
 * Turns MessageListFragment.onMessageLongPressed into a two-argument Kotlin function object, so a
 * long press on a message view reaches the fragment given at construction.
 */
package app.chat.message;

import android.view.View;

import pb.Conversation;

public final class MessageLongPressRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public MessageLongPressRef(MessageListFragment messageListFragment) {
        super(2, messageListFragment, MessageListFragment.class, "onMessageLongPressed", "onMessageLongPressed(Landroid/view/View;Lpb/Conversation$ChatMessage;)Z", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        View view = (View) p1;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) p2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "p1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMessage, "p2");
        // Unlike the other references, this one returns the fragment's boolean result, boxed,
        // instead of Unit. The descriptor ends in Z, so the caller receives that value.
        return ((MessageListFragment) this.receiver).onMessageLongPressed(view, chatMessage);
    }
}
