package app.chat.message;

import pb.Conversation;

/**
 * One-argument forwarder to MessageListFragment.onChatVoiceClick. Its strings must track that
 * method.
 */
public final class VoiceClickRef extends h0.t.d.j implements h0.t.c.l {
    public VoiceClickRef(MessageListFragment messageListFragment) {
        super(1, messageListFragment, MessageListFragment.class, "onChatVoiceClick", "onChatVoiceClick(Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object i(Object p1) {
        Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) p1;
        h0.t.d.k.e(chatMessage, "p1");
        ((MessageListFragment) this.b_3).onChatVoiceClick(chatMessage);
        return h0.m.a;
    }
}
