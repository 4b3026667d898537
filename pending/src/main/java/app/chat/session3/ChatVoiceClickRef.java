/*
 * Wraps a ChatSessionFragment as a one-argument function of a chat message. It reports itself as
 * onChatVoiceClick and routes each call to the fragment's static forwardMessageAction with the
 * bound fragment.
 */
package app.chat.session3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import pb.Conversation;

public final class ChatVoiceClickRef extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object p1) {
        // p1 message
        Conversation.ChatMessage orderMessage = (Conversation.ChatMessage)p1;
        Intrinsics.checkNotNullParameter(orderMessage, "p1");
        ChatSessionFragment.forwardMessageAction((ChatSessionFragment)this.receiver, orderMessage);
        return Unit.INSTANCE;
    }

    public ChatVoiceClickRef(ChatSessionFragment chatSessionFragment) {
        // Arity 1 matches the single message parameter in the descriptor.
        super(1, (Object)chatSessionFragment, ChatSessionFragment.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/Conversation$ChatMessage;)V", 0);
    }

}
