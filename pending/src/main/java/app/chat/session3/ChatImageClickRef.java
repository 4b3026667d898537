/*
 * Wraps a ChatSessionFragment as a two-argument function taking a Context and a chat message. The
 * reference reports itself as onChatImageClick, and each call is routed to the fragment's static
 * forwardExchangeWxReq with the bound fragment, the context and the message.
 */
package app.chat.session3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import pb.Conversation;

public final class ChatImageClickRef extends FunctionReference implements Function2 {

    @Override
    public Object invoke(Object p1, Object p2) {
        Context context = (Context)p1;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage)p2;
        // The casts run before these checks, so a wrong argument type fails with
        // ClassCastException and a null argument fails here.
        Intrinsics.checkNotNullParameter(context, "p1");
        Intrinsics.checkNotNullParameter(chatMessage, "p2");
        // point to callback reference method on click
        ChatSessionFragment.forwardExchangeWxReq((ChatSessionFragment)this.receiver, context, chatMessage);
        return Unit.INSTANCE;
    }

    public ChatImageClickRef(ChatSessionFragment chatSessionFragment) {
        super(2, (Object)chatSessionFragment, ChatSessionFragment.class, "onChatImageClick", "onChatImageClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }

}
