package app.session.chat;

import pb.Conversation;

/**
 * Supplies each message's id as the merge key in FindMessagesByTypeJob.
 */
public final class MessageIdSelector extends h0.t.d.l implements h0.t.c.l<Conversation.ChatMessage, Long> {
    public static final MessageIdSelector INSTANCE = new MessageIdSelector();

    public MessageIdSelector() {
        super(1);
    }

    @Override
    public Long i(Conversation.ChatMessage chatMessage) {
        return chatMessage.getMessageId();
    }
}
