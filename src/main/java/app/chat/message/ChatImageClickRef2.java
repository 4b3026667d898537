/*
 * Binds the fragment's onChatImageClick as a Kotlin Function2 of a Context and the tapped chat
 * message.
 */
package app.chat.message;

import android.content.Context;

import pb.Conversation;

public final class ChatImageClickRef2 extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public ChatImageClickRef2(MessageListFragment messageListFragment) {
        super(2, messageListFragment, MessageListFragment.class, "onChatImageClick",
                "onChatImageClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The casts are unchecked; onChatImageClick returns void, so Unit is handed back to the
        // caller.
        Context context = (Context) obj;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
        ((MessageListFragment) this.receiver).onChatImageClick(context, chatMessage);
        return kotlin.Unit.INSTANCE;
    }
}
