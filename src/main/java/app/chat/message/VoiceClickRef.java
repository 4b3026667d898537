package app.chat.message;

import pb.Conversation;

/**
 * One-argument forwarder to MessageListFragment.onChatVoiceClick. Its strings must track that
 * method.
 */
public final class VoiceClickRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public VoiceClickRef(MessageListFragment messageListFragment) {
        super(1, messageListFragment, MessageListFragment.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMessage, "p1");
        ((MessageListFragment) this.receiver).onChatVoiceClick(chatMessage);
        return kotlin.Unit.INSTANCE;
    }
}
