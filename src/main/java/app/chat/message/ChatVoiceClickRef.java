/*
 * Presents the fragment's onChatVoiceClick as a one-argument Kotlin function over a chat message.
 */
package app.chat.message;

import pb.Conversation;

public final class ChatVoiceClickRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public ChatVoiceClickRef(MessageListFragment messageListFragment) {
        super(1, messageListFragment, MessageListFragment.class, "onChatVoiceClick",
                "onChatVoiceClick(Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument of another type throws ClassCastException; the result is always Unit.
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj;
        ((MessageListFragment) this.receiver).onChatVoiceClick(chatMessage);
        return kotlin.Unit.INSTANCE;
    }
}
