package app.party.cache;

import h0.t.d.k;
import h0.t.d.l;

import pb.Conversation;

/**
 * Maps a ChatMessage to its boxed message id; PMsgPage.merge uses it as the uniqueness key.
 */
public final class MessageIdSelector extends l implements h0.t.c.l {
    public static final MessageIdSelector INSTANCE = new MessageIdSelector();

    public MessageIdSelector() {
        super(1);
    }

    @Override
    public Object i(Object obj) {
        Conversation.ChatMessage message = (Conversation.ChatMessage) obj;
        k.e(message, "$receiver");
        return Long.valueOf(message.getMessageId());
    }
}
