/*
 * Turns the fragment's onMessageLongPressed into a Kotlin Function2 of a view and a chat message
 * that returns a Boolean.
 */
package app.chat.message;

import android.view.View;

import pb.Conversation;

public final class MessageLongPressRef2 extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public MessageLongPressRef2(MessageListFragment messageListFragment) {
        super(2, messageListFragment, MessageListFragment.class, "onMessageLongPressed",
                "onMessageLongPressed(Landroid/view/View;Lpb/Conversation$ChatMessage;)Z", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        // Unlike the other references here, the target returns a boolean, which is boxed so it can
        // pass through Function2's Object result.
        return Boolean.valueOf(((MessageListFragment) this.receiver).onMessageLongPressed(view, chatMessage));
    }
}
