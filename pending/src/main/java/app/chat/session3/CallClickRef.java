/*
 * Wraps a ChatSessionFragment as a two-argument function taking a View and a chat message. The
 * reference reports itself as onCallClick, but each call is routed to the fragment's static
 * forwardMessageLongPress with the bound fragment, the view and the message.
 */
package app.chat.session3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import pb.Conversation;

public final class CallClickRef extends FunctionReference implements Function2 {

    @Override
    public Object invoke(Object p1, Object p2) {
        View view = (View)p1;
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage)p2;
        Intrinsics.checkNotNullParameter(view, "p1");

        Intrinsics.checkNotNullParameter(chatMessage, "p2");
        ChatSessionFragment.forwardMessageLongPress((ChatSessionFragment)this.receiver, view, chatMessage);
        return Unit.INSTANCE;
    }

    public CallClickRef(ChatSessionFragment chatSessionFragment) {
        // Arity 2 matches the two parameters in the descriptor. The fragment stored here as
        // receiver is what invoke casts back to ChatSessionFragment.
        super(2, (Object)chatSessionFragment, ChatSessionFragment.class, "onCallClick", "onCallClick(Landroid/view/View;Lpb/Conversation$ChatMessage;)V", 0);
    }


}
