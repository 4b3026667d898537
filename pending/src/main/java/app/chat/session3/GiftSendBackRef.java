/*
 * Wraps a ChatSessionFragment as a one-argument function of a chat message. It reports itself as
 * onGiftSendBack and routes each call to the fragment's static refreshMessage with the bound
 * fragment.
 */
package app.chat.session3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import pb.Conversation;

public final class GiftSendBackRef extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object p1) {
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage)p1;
        // A null message stops here, before refreshMessage runs.
        Intrinsics.checkNotNullParameter(chatMessage, "p1");

        ChatSessionFragment.refreshMessage((ChatSessionFragment)this.receiver, chatMessage);
        return Unit.INSTANCE;
    }

    public GiftSendBackRef(ChatSessionFragment chatSessionFragment) {
        super(1, (Object)chatSessionFragment, ChatSessionFragment.class, "onGiftSendBack", "onGiftSendBack(Lpb/Conversation$ChatMessage;)V", 0);
    }

}
