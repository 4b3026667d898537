/*
 * Turns MessageListFragment.onChatImageClick into a two-argument Kotlin function object, so a
 * click on a chat image, with its Context and ChatMessage, reaches the fragment given at
 * construction.
 */
package app.chat.message;

import android.content.Context;

import pb.Conversation;

public final class ChatImageClickRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public ChatImageClickRef(MessageListFragment messageListFragment) {
        super(2, messageListFragment, MessageListFragment.class, "onChatImageClick", "onChatImageClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }

    /**
     * The arguments arrive untyped and are cast to Context and ChatMessage. A null in either place
     * throws before the fragment is called, and Unit is returned because the target returns
     * nothing.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        Context context = (Context) p1;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) p2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "p1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMessage, "p2");
        ((MessageListFragment) this.receiver).onChatImageClick(context, chatMessage);
        return kotlin.Unit.INSTANCE;
    }
}
